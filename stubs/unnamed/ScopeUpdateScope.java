// Stand-in for Compose's ScopeUpdateScope: what a restart group would run again.
package unnamed;

public final class ScopeUpdateScope {
    public ComposableLambda2 block;
}
