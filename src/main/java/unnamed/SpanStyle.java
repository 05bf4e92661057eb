/*
 * Immutable set of text styling attributes used as a text annotation. equals splits the sixteen
 * fields into two groups: hasSameFontAttributes checks twelve of them, including platformStyle,
 * and hasSameDecorationAttributes checks foreground, textDecoration, shadow and drawStyle, so each
 * field is compared exactly once. hashCode folds in the same sixteen fields. The constructors
 * chain: the flag constructor fills in defaults and calls the color constructor, which wraps the
 * color in a ForegroundStyle and calls the full constructor.
 */
package unnamed;

public final class SpanStyle implements TextAnnotation {
    /**
     * Holds color, brush and alpha together; hashCode, toString and mergeWith read them separately
     * through getColor, getBrush and getAlpha.
     */
    public final ForegroundStyle foreground;
    /**
     * fontSize and letterSpacing are compared with SpanStyleDefaults.areEqual and printed with
     * SpanStyleDefaults.format; the flag constructor sets them to SpanStyleDefaults.UNSPECIFIED
     * when their bit is set.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontFamily fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    /**
     * A long color, set to Color.UNSPECIFIED by bit 2048 of the flag constructor, compared with
     * UnsignedValues.areEqual and printed with Color.format.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    public final PlatformSpanStyle platformStyle;
    public final DrawStyle drawStyle;

    /**
     * Each set bit in flags replaces one argument with its default, in parameter order. Bit 1 is
     * foreground, bit 2 is fontSize, and so on up to bit 8192 for shadow. For example, flags = 5
     * (1 | 4) makes foreground Color.UNSPECIFIED and fontWeight null, and keeps everything
     * else. platformStyle is always null through this path.
     */
    public SpanStyle(long foreground, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, 
                     FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, 
                     TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, 
                     TextDecoration textDecoration, Shadow shadow, int flags) {
        // Delegates to the color-taking constructor below, so a foreground cleared by bit 1 ends
        // up as UnspecifiedStyle.INSTANCE and drawStyle as null.
        this((flags & 1) != 0 ? Color.UNSPECIFIED : foreground, 
             (flags & 2) != 0 ? SpanStyleDefaults.UNSPECIFIED : fontSize, 
             (flags & 4) != 0 ? null : fontWeight, 
             (flags & 8) != 0 ? null : fontStyle, 
             (flags & 16) != 0 ? null : fontSynthesis, 
             (flags & 32) != 0 ? null : fontFamily, 
             (flags & 64) != 0 ? null : fontFeatureSettings, 
             (flags & 128) != 0 ? SpanStyleDefaults.UNSPECIFIED : letterSpacing, 
             (flags & 256) != 0 ? null : baselineShift, 
             (flags & 512) != 0 ? null : textGeometricTransform, 
             (flags & 1024) != 0 ? null : localeList, 
             (flags & 2048) != 0 ? Color.UNSPECIFIED : background, 
             (flags & 4096) != 0 ? null : textDecoration, 
             (flags & 8192) != 0 ? null : shadow, 
             null);
    }

    /**
     * Returns true at once for the same instance; otherwise all twelve fields must match.
     * foreground is not compared here, so two styles that differ only in color still pass. other
     * must be non-null, as its fields are read directly.
     */
    public final boolean hasSameFontAttributes(SpanStyle other) {
        if (this == other) {
            return true;
        }
        
        // fontSize and letterSpacing go through SpanStyleDefaults.areEqual and background through
        // UnsignedValues.areEqual rather than bh1.j; the && chain stops at the first mismatch.
        boolean baseCompatible = SpanStyleDefaults.areEqual(fontSize, other.fontSize) &&
                bh1.j(fontWeight, other.fontWeight) &&
                bh1.j(fontStyle, other.fontStyle) &&
                bh1.j(fontSynthesis, other.fontSynthesis) &&
                bh1.j(fontFamily, other.fontFamily) &&
                bh1.j(fontFeatureSettings, other.fontFeatureSettings) &&
                SpanStyleDefaults.areEqual(letterSpacing, other.letterSpacing) &&
                bh1.j(baselineShift, other.baselineShift) &&
                bh1.j(textGeometricTransform, other.textGeometricTransform) &&
                bh1.j(localeList, other.localeList) &&
                UnsignedValues.areEqual(background, other.background);
        
        return baseCompatible && bh1.j(platformStyle, other.platformStyle);
    }

    /**
     * Checks the four fields the font check leaves out, which together with hasSameFontAttributes
     * makes up equals; other must be non-null.
     */
    public final boolean hasSameDecorationAttributes(SpanStyle other) {
        return bh1.j(foreground, other.foreground) &&
               bh1.j(textDecoration, other.textDecoration) &&
               bh1.j(shadow, other.shadow) &&
               bh1.j(drawStyle, other.drawStyle);
    }

    /**
     * A null other returns this unchanged. Otherwise this is the base, and every field of other,
     * with foreground split into color, brush and alpha, goes to SpanStyleMerger.merge, which
     * builds the result.
     */
    public final SpanStyle mergeWith(SpanStyle other) {
        if (other == null) {
            return this;
        }

        return SpanStyleMerger.merge(
                this,
                other.foreground.getColor(),
                other.foreground.getBrush(),
                other.foreground.getAlpha(),
                other.fontSize,
                other.fontWeight,
                other.fontStyle,
                other.fontSynthesis,
                other.fontFamily,
                other.fontFeatureSettings,
                other.letterSpacing,
                other.baselineShift,
                other.textGeometricTransform,
                other.localeList,
                other.background,
                other.textDecoration,
                other.shadow,
                other.platformStyle,
                other.drawStyle
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        // instanceof is false for null, so a null argument returns false here and never reaches
        // the two helpers.
        if (!(other instanceof SpanStyle)) {
            return false;
        }

        SpanStyle otherStyle = (SpanStyle) other;
        return this.hasSameFontAttributes(otherStyle) && 
               this.hasSameDecorationAttributes(otherStyle);
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over all sixteen fields in declaration order, where a null field
        // adds 0. foreground adds its color, brush and alpha instead of its own hash, the three
        // long fields go through HashCombiner.combine, and fontWeight, fontStyle, fontSynthesis,
        // baselineShift, localeList and textDecoration each add one inner value.
        ForegroundStyle style = this.foreground;
        int result = Long.hashCode(style.getColor()) * 31;
        Brush brush = style.getBrush();
        result = (result + (brush != null ? brush.hashCode() : 0)) * 31;
        result = (Float.hashCode(style.getAlpha()) + result) * 31;
        
        result = HashCombiner.combine(result, 31, fontSize);
        result = (result + (fontWeight != null ? fontWeight.weight : 0)) * 31;
        result = (result + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
        result = (result + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
        result = (result + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        result = HashCombiner.combine((result + (fontFeatureSettings != null ? fontFeatureSettings.hashCode() : 0)) * 31, 31, letterSpacing);
        result = (result + (baselineShift != null ? Float.hashCode(baselineShift.multiplier) : 0)) * 31;
        result = (result + (textGeometricTransform != null ? textGeometricTransform.hashCode() : 0)) * 31;
        result = HashCombiner.combine((result + (localeList != null ? localeList.locales.hashCode() : 0)) * 31, 31, background);
        result = (result + (textDecoration != null ? textDecoration.mask : 0)) * 31;
        result = (result + (shadow != null ? shadow.hashCode() : 0)) * 31;
        result = (result + (platformStyle != null ? platformStyle.hashCode() : 0)) * 31;
        
        // The last term is added without a further multiply by 31, which ends the chain.
        return result + (drawStyle != null ? drawStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Colors and sizes are formatted up front through their helpers; other fields print with
        // their own toString, and a null field prints as "null".
        String foregroundColor = Color.format(foreground.getColor());
        String fontSizeStr = SpanStyleDefaults.format(fontSize);
        String letterSpacingStr = SpanStyleDefaults.format(letterSpacing);
        String backgroundColor = Color.format(background);
        
        StringBuilder builder = new StringBuilder();
        builder.append("SpanStyle(color=");
        builder.append(foregroundColor);
        builder.append(", brush=");
        builder.append(foreground.getBrush());
        builder.append(", alpha=");
        builder.append(foreground.getAlpha());
        builder.append(", fontSize=");
        builder.append(fontSizeStr);
        builder.append(", fontWeight=");
        builder.append(fontWeight);
        builder.append(", fontStyle=");
        builder.append(fontStyle);
        builder.append(", fontSynthesis=");
        builder.append(fontSynthesis);
        builder.append(", fontFamily=");
        builder.append(fontFamily);
        builder.append(", fontFeatureSettings=");
        builder.append(fontFeatureSettings);
        builder.append(", letterSpacing=");
        builder.append(letterSpacingStr);
        builder.append(", baselineShift=");
        builder.append(baselineShift);
        builder.append(", textGeometricTransform=");
        builder.append(textGeometricTransform);
        builder.append(", localeList=");
        builder.append(localeList);
        builder.append(", background=");
        builder.append(backgroundColor);
        builder.append(", textDecoration=");
        builder.append(textDecoration);
        builder.append(", shadow=");
        builder.append(shadow);
        builder.append(", platformStyle=");
        builder.append(platformStyle);
        builder.append(", drawStyle=");
        builder.append(drawStyle);
        builder.append(")");
        
        return builder.toString();
    }

    /**
     * Stores every argument as given, with no defaulting or checks; the other two constructors end
     * here.
     */
    public SpanStyle(ForegroundStyle foreground, long fontSize, FontWeight fontWeight, FontStyle fontStyle, 
                     FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, 
                     BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, 
                     long background, TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle, 
                     DrawStyle drawStyle) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }

    // A foreground color of Color.UNSPECIFIED maps to the unspecified foreground style.
    public SpanStyle(long foregroundColor, long fontSize, FontWeight fontWeight,
                       FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily,
                       String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
                       TextGeometricTransform textGeometricTransform, LocaleList localeList,
                       long background, TextDecoration textDecoration, Shadow shadow,
                       PlatformSpanStyle platformStyle) {
        // Always passes null for drawStyle, so styles built through this constructor or the flag
        // one never carry a draw style.
        this(
                (foregroundColor != Color.UNSPECIFIED) 
                    ? new ColorStyle(foregroundColor) 
                    : UnspecifiedStyle.INSTANCE,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFamily,
                fontFeatureSettings,
                letterSpacing,
                baselineShift,
                textGeometricTransform,
                localeList,
                background,
                textDecoration,
                shadow,
                platformStyle,
                null
        );
    }
}
