// Stand-in for Compose's Updater.set: applies a setter to the node being composed.
package unnamed;

public final class Updater {
    public static void set(NodeSetter setter, Composer composer, Object value) {
        setter.apply(composer.currentNode(), value);
    }

    public static void applyKeyHash(Composer composer) {
    }

    public static void applyKeyHash(int hash, Composer composer, NodeSetter setter, Composer composer2) {
    }
}
