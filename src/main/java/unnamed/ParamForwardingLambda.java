/*
 * Restart lambda that re-renders ComposableHost with the captured source, scope, offset and mask.
 * The incoming changedArg is ignored.
 */
package unnamed;

public final class ParamForwardingLambda implements Function2 {
    public final Modifier source;
    public final Modifier2 scope;
    public final long offset;
    public final int flags;
    public final int mask;

    public ParamForwardingLambda(Modifier source, Modifier2 scope, long offset, int flags, int mask) {
        this.source = source;
        this.scope = scope;
        this.offset = offset;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORs in the lowest bit before the stored flags go through updateChangedFlags.
        int updatedFlags = Hooks.updateChangedFlags(this.flags | 1);
        ComposableHost.render(this.source, this.scope, this.offset, composer, updatedFlags, this.mask);
        return Unit.INSTANCE;
    }
}
