// Stand-in for Compose's CompositionLocal: a key read with Composer.consume, with its default.
package unnamed;

import kotlin.jvm.functions.Function0;

public class LocalKey {
    final Function0 defaultFactory;

    LocalKey(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
