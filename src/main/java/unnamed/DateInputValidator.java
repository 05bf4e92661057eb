/*
 * Builds a one-line message for a duration. With no duration it fills zeroPattern with the unit
 * label. A field outside bounds fills rangePattern with both bounds, a skipRange match yields an
 * empty string, and anything else fills pattern with the formatted value.
 */
package unnamed;

import java.util.Locale;

public final class DateInputValidator {
    public final String pattern;
    public final String zeroPattern;
    public final UnitLabel unit;
    public final UnitBounds bounds;
    public final NumberFormatter formatter;
    public final String rangePattern;
    public final SkipRange skipRange;

    public final String validate(DurationValue duration, Locale locale) {
        if (duration == null) {
            // Uppercased in Locale.ROOT so the label does not change with the device language.
            // String.format uses the default locale. Only numbers passed through formatter honour
            // the locale argument.
            return String.format(zeroPattern, unit.label.toUpperCase(Locale.ROOT));
        } else {
            int field = duration.field;
            long value = duration.value;
            // Bounds are checked first, so an out-of-range field gets the range message even when
            // skipRange would match it.
            if (!bounds.isInRange(field)) {
                return String.format(rangePattern, Formats.formatUnit(bounds.start, locale, 7), Formats.formatUnit(bounds.end, locale, 7));
            } else if (skipRange.matchesField(field) && skipRange.matchesAmount(value)) {
                return "";
            } else {
                return String.format(pattern, formatter.format(value, locale, false));
            }
        }
    }

    public DateInputValidator(UnitBounds bounds, SkipRange skipRange, UnitLabel unit, NumberFormatter formatter, String zeroPattern, String rangePattern, String pattern) {
        this.bounds = bounds;
        this.skipRange = skipRange;
        this.unit = unit;
        this.formatter = formatter;
        this.zeroPattern = zeroPattern;
        this.rangePattern = rangePattern;
        this.pattern = pattern;
    }
}
