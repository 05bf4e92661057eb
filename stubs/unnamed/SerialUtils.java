// Stand-in for Compose's FontFamily constructors: the default family and one with variation settings.
package unnamed;

public final class SerialUtils {
    public static FontFamily createEmptyState() {
        return new FontFamily();
    }

    public static FontFamily createVariation(float weight, float size, float slant, int defaults) {
        return new FontFamily();
    }
}
