/*
 * Each colour is chosen from the dark flag once, at construction, so a change of theme needs a new
 * ThemeValues; shapes and typography do not depend on the flag.
 */
package unnamed

/** The app's theme, light or dark: colours (Compose colour longs) and shapes. */
class ThemeValues(dark: Boolean) {
    @JvmField
    val colors = Colors(dark)

    @JvmField
    val shapes = Shapes()

    class Colors(dark: Boolean) {
        @JvmField
        val primary = Color.color(if (dark) 0xFFD0BCFF else 0xFF6750A4)

        @JvmField
        val onSurface = Color.color(if (dark) 0xFFE6E0E9 else 0xFF1D1B20)

        @JvmField
        val surface = Color.color(if (dark) 0xFF141218 else 0xFFFEF7FF)

        @JvmField
        val error = Color.color(if (dark) 0xFFF2B8B5 else 0xFFB3261E)

        @JvmField
        val secondaryText = Color.color(if (dark) 0xFFCAC4D0 else 0xFF49454F)
    }

    class Shapes {
        @JvmField
        val cardShape = RoundedCornerShape(16f)
    }

    @JvmField
    val typography = Typography()

    /**
     * Typography holds only a rounded shape with a corner of 8, half the card shape's 16.
     */
    class Typography {
        @JvmField
        val shape = RoundedCornerShape(8f)
    }
}
