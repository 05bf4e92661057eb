// Stand-in for Compose's ScrollState (the stand-in's containers do not scroll themselves).
package unnamed;

public final class ScrollState {
}
