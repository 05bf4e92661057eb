// Stand-in for MaterialTheme.colorScheme, typography and shapes: plain values, not applied by the views.
package unnamed;

public final class MaterialTheme {
    public static final class Colors {
        public final long labelColor = 0xFF000000L;
        public final long fieldBackground = 0xFFEEEEEEL;
        public final long fieldContent = 0xFF000000L;
        public final long primary = 0xFF6750A4L;
        public final long onPrimary = 0xFFFFFFFFL;
        public final long tertiary = 0xFF7D5260L;
        public final long onTertiary = 0xFFFFFFFFL;
        public final long onBackground = 0xFF1D1B20L;
    }

    public static final class Typography {
        public final TextStyle labelStyle = TextStyle.DEFAULT;
        public final TextStyle bodyStyle = TextStyle.DEFAULT;
        public final TextStyle titleStyle = TextStyle.DEFAULT;
    }

    public static final class Shapes {
        public final RoundedCornerShape smallShape = new RoundedCornerShape(8f);
    }

    /**
     * Ignores the composer and returns fixed new values, unlike MaterialTheme, which reads the
     * enclosing theme's values from composition locals.
     */
    public static Colors colors(Composer composer) {
        return new Colors();
    }

    public static Typography typography(Composer composer) {
        return new Typography();
    }

    public static Shapes shapes(Composer composer) {
        return new Shapes();
    }
}
