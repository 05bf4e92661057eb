// Stand-in for kotlin's String.replace(oldValue, newValue).
package unnamed;

public final class TextOps {
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
