/*
 * A stateless singleton size mode; its only member is a fixed toString label.
 */
package unnamed;

public final class SingleSizeMode implements WidgetSizeMode {
  public static final SingleSizeMode INSTANCE = new SingleSizeMode();

  @Override
  public final String toString() {
    return "SizeMode.Single";
  }
}
