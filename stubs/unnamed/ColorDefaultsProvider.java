// Stand-in for Material3's CardDefaults.outlinedCardColors, from the app's theme.
package unnamed;

public final class ColorDefaultsProvider {
    public static ContentColors defaultColors(Composer composer) {
        ThemeValues.Colors colors = ((ThemeValues) composer.consume(ContentLocals.ConfigLocal)).colors;
        return new ContentColors(colors.surface, colors.onSurface, colors.surface, Color.withAlpha(0.38F, colors.onSurface));
    }
}
