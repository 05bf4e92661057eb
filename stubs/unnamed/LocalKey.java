// Stand-in for Compose's CompositionLocal: a key read with Composer.consume, with its default.
package unnamed;

public class LocalKey {
    final ActionRunnable defaultFactory;

    LocalKey(ActionRunnable defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
