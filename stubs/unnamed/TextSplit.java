// Stand-in for kotlin's CharSequence.split(vararg delimiters).
package unnamed;

import java.util.List;

public final class TextSplit {
    public static List split(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
