/*
 * Immutable value describing a text field selection handle: visibility, position, line height,
 * text direction and whether the handles are crossed. equals, hashCode and toString cover all five
 * fields, and position is handled through PackedOffset helpers rather than as a plain long.
 */
package unnamed;

public final class TextFieldHandleState {
   /**
    * Shared default: not visible, zero line height, left-to-right and not crossed.
    */
   public static final TextFieldHandleState DEFAULT = new TextFieldHandleState(false, 9205357640488583168L, 0.0F, TextDirection.Ltr, false);
   public final boolean visible;
   public final long position;
   public final float lineHeight;
   public final TextDirection direction;
   public final boolean handlesCrossed;

   public TextFieldHandleState(boolean visible, long position, float lineHeight, TextDirection direction, boolean handlesCrossed) {
      this.visible = visible;
      this.position = position;
      this.lineHeight = lineHeight;
      this.direction = direction;
      this.handlesCrossed = handlesCrossed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextFieldHandleState)) {
         return false;
      } else {
         TextFieldHandleState that = (TextFieldHandleState)other;
         // Float.compare treats two NaN line heights as equal and keeps 0.0 and -0.0 apart, unlike
         // ==. Position is compared with PackedOffset.isEqual rather than ==.
         if (this.visible == that.visible && PackedOffset.isEqual(this.position, that.position) && Float.compare(this.lineHeight, that.lineHeight) == 0 && this.direction == that.direction && this.handlesCrossed == that.handlesCrossed) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Boolean.hashCode(this.visible);
      hash = HashCombiner.combineLong(hash * 31, 31, this.position);
      hash = HashMath.combineFloat(this.lineHeight, hash, 31);
      // Fields are combined in declaration order with multiplier 31; handlesCrossed is added last
      // without a further multiply.
      return Boolean.hashCode(this.handlesCrossed) + ((this.direction.hashCode() + hash) * 31);
   }

   @Override
   public final String toString() {
      // Position is printed through PackedOffset.format, not as its raw long.
      String formattedPosition = PackedOffset.format(this.position);
      return "TextFieldHandleState(visible=" + this.visible + ", position=" + formattedPosition + ", lineHeight=" + this.lineHeight + ", direction=" + this.direction + ", handlesCrossed=" + this.handlesCrossed + ')';
   }
}
