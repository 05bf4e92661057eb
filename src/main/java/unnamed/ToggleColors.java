/*
 * Immutable set of ten colors, held as packed longs, for a toggle's thumb, track and border in
 * checked, unchecked and disabled states. selectColor picks one of the four thumb colors from the
 * enabled and checked flags, while equals and hashCode cover all ten fields so two sets with
 * matching colors compare equal.
 */
package unnamed;

public final class ToggleColors {
    /**
     * Only the four thumb colors are read by selectColor; the track and border values take part
     * here only in equals and hashCode.
     */
    public final long checkedThumbColor;
    public final long checkedTrackColor;
    public final long checkedBorderColor;
    public final long uncheckedThumbColor;
    public final long uncheckedTrackColor;
    public final long uncheckedBorderColor;
    public final long disabledCheckedThumbColor;
    public final long disabledCheckedTrackColor;
    public final long disabledUncheckedThumbColor;
    public final long disabledUncheckedTrackColor;

    public ToggleColors(long checkedThumbColor, long checkedTrackColor, long checkedBorderColor, long uncheckedThumbColor, long uncheckedTrackColor, long uncheckedBorderColor, long disabledCheckedThumbColor, long disabledCheckedTrackColor, long disabledUncheckedThumbColor, long disabledUncheckedTrackColor) {
        this.checkedThumbColor = checkedThumbColor;
        this.checkedTrackColor = checkedTrackColor;
        this.checkedBorderColor = checkedBorderColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.disabledCheckedThumbColor = disabledCheckedThumbColor;
        this.disabledCheckedTrackColor = disabledCheckedTrackColor;
        this.disabledUncheckedThumbColor = disabledUncheckedThumbColor;
        this.disabledUncheckedTrackColor = disabledUncheckedTrackColor;
    }

    /**
     * (true, true) gives checkedThumbColor and (true, false) gives uncheckedThumbColor. (false,
     * true) gives disabledCheckedThumbColor and (false, false) gives disabledUncheckedThumbColor.
     */
    public final long selectColor(boolean enabled, boolean checked) {
        if (enabled) {
            if (checked) {
                return this.checkedThumbColor;
            }
            return this.uncheckedThumbColor;
        }
        if (checked) {
            return this.disabledCheckedThumbColor;
        }
        return this.disabledUncheckedThumbColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; null or any other type is unequal.
        if (this != obj) {
            if (obj == null || !(obj instanceof ToggleColors)) {
                return false;
            }
            ToggleColors other = (ToggleColors) obj;
            // The first nine fields are compared with ColorUtils.sameColor, stopping at the first
            // mismatch, and the tenth decides the result when all nine match; a new color must be
            // added here and in hashCode together.
            if (!ColorUtils.sameColor(this.checkedThumbColor, other.checkedThumbColor) || !ColorUtils.sameColor(this.checkedTrackColor, other.checkedTrackColor) || !ColorUtils.sameColor(this.checkedBorderColor, other.checkedBorderColor) || !ColorUtils.sameColor(this.uncheckedThumbColor, other.uncheckedThumbColor) || !ColorUtils.sameColor(this.uncheckedTrackColor, other.uncheckedTrackColor) || !ColorUtils.sameColor(this.uncheckedBorderColor, other.uncheckedBorderColor) || !ColorUtils.sameColor(this.disabledCheckedThumbColor, other.disabledCheckedThumbColor) || !ColorUtils.sameColor(this.disabledCheckedTrackColor, other.disabledCheckedTrackColor) || !ColorUtils.sameColor(this.disabledUncheckedThumbColor, other.disabledUncheckedThumbColor)) {
                return false;
            }
            return ColorUtils.sameColor(this.disabledUncheckedTrackColor, other.disabledUncheckedTrackColor);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the colors in declaration order, starting from checkedThumbColor's hash times 31
        // and passing 31 with each next value to HashCombiner.combine; the last color's hash is
        // then added without another combine step, so reordering fields changes every hash.
        int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Long.hashCode(this.checkedThumbColor) * 31, 31, this.checkedTrackColor), 31, this.checkedBorderColor), 31, this.uncheckedThumbColor), 31, this.uncheckedTrackColor), 31, this.uncheckedBorderColor), 31, this.disabledCheckedThumbColor), 31, this.disabledCheckedTrackColor), 31, this.disabledUncheckedThumbColor);
        return Long.hashCode(this.disabledUncheckedTrackColor) + hash;
    }
}
