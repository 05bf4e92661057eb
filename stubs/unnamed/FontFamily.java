// Stand-in for Compose's FontFamily with font variation settings (weight, size, slant): the views keep none.
package unnamed;

public final class FontFamily {
}
