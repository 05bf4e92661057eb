/*
 * Wraps a single Android RuntimeShader in a final field.
 */
package unnamed;

import android.graphics.RuntimeShader;

public final class ShaderHolder {
  public final RuntimeShader shader;

  public ShaderHolder(RuntimeShader shader) {
    this.shader = shader;
  }
}
