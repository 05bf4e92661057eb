// Stand-in for Compose's CompositionLocal: a key read with Composer.consume, with its default.
package unnamed;

import kotlin.jvm.functions.Function0;

public class CompositionLocal {
    final Function0 defaultFactory;

    CompositionLocal(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
