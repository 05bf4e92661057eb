// Stand-in for Compose's ScopeUpdateScope: what a restart group would run again.
package unnamed;

public final class RestartScope {
    public ComposableLambda2 block;
}
