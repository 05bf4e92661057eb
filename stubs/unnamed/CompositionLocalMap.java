// Stand-in for Compose's CompositionLocalMap, as a node's setter takes it (not kept by the views).
package unnamed;

public final class CompositionLocalMap {
}
