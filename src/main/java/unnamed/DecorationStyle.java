/*
 * Text span style that sets the paint's underline and strike-through flags from two values fixed
 * at construction, each time the draw state is updated.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class DecorationStyle extends CharacterStyle {
   public final boolean underline;
   public final boolean strikeThrough;

   public DecorationStyle(boolean underline, boolean strikeThrough) {
      this.underline = underline;
      this.strikeThrough = strikeThrough;
   }

   @Override
	public final void updateDrawState(TextPaint paint) {
      // Both flags are set even when false, so a paint that had either flag on has it turned off.
      paint.setUnderlineText(this.underline);
      paint.setStrikeThruText(this.strikeThrough);
   }
}
