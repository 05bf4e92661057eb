package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class DurationFormatter {
    public final String pattern;
    public final String zeroPattern;
    public final UnitLabel unit;
    public final UnitBounds bounds;
    public final NumberFormatter formatter;
    public final String rangePattern;
    public final SkipRange skipRange;

    /**
     * Checks run in a fixed order. A null duration gives zeroPattern, an out-of-range field gives
     * rangePattern, a matching skip gives an empty string, and otherwise the value is formatted.
     * Range is checked before skip.
     */
    public final String format(DurationValue duration, Locale locale) {
        if (duration == null) {
            // Uppercased in Locale.ROOT so the label does not change with the device language.
            Object[] args = new Object[]{unit.label.toUpperCase(Locale.ROOT)};
            args = Arrays.copyOf(args, 1);
            Object[] formatArgs = Arrays.copyOf(args, args.length);
            // String.format uses the default locale. Only numbers passed through formatter honour
            // the locale argument.
            return String.format(zeroPattern, formatArgs);
        } else {
            int field = duration.field;
            long value = duration.value;
            if (!bounds.isInRange(field)) {
                Object[] args = Arrays.copyOf(new Object[]{Formats.formatUnit(bounds.start, locale, 7), Formats.formatUnit(bounds.end, locale, 7)}, 2);
                Object[] formatArgs = Arrays.copyOf(args, args.length);
                return String.format(rangePattern, formatArgs);
            } else if (skipRange.matchesField(field) && skipRange.matchesAmount(value)) {
                // Skipped only when both field and amount match. An empty result must be handled
                // by callers.
                return "";
            } else {
                Object[] args = new Object[1];
                Long boxedValue = value;
                args[0] = formatter.format(boxedValue, locale, false);
                args = Arrays.copyOf(args, 1);
                Object[] formatArgs = Arrays.copyOf(args, args.length);
                return String.format(pattern, formatArgs);
            }
        }
    }

    public DurationFormatter(UnitBounds bounds, SkipRange skipRange, UnitLabel unit, NumberFormatter formatter, String zeroPattern, String rangePattern, String pattern) {
        this.bounds = bounds;
        this.skipRange = skipRange;
        this.unit = unit;
        this.formatter = formatter;
        this.zeroPattern = zeroPattern;
        this.rangePattern = rangePattern;
        this.pattern = pattern;
    }
}
