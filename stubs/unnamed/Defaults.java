// Stand-in for Compose's Modifier.padding(horizontal, vertical): kept by no view here.
package unnamed;

public final class Defaults {
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    /** Compose's Modifier.padding(all): kept by no view here. */
    public static Modifier padding(Modifier modifier, float all) {
        return modifier;
    }

    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    /** The bar chart's label height (px) at a font size (sp), as the TextMeasurer measures it. */
    public static float measureLabelHeight(int index, Density density, TextMeasurer measurer, String text, float fontSize) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(density.toPx(fontSize));
        android.graphics.Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** The bar chart's value label: a TextView with the text. */
    public static void valueLabel(FontFamily font, long color, String text, Composer composer, int changed) {
        TextKt.Text(text, null, color, 0L, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    /** The bar chart's bucket label under the bar: a TextView with the label. */
    public static void bucketLabel(Modifier modifier, long color, String label, Composer composer, int changed, int defaults) {
        TextKt.Text(label, modifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
