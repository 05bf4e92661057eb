/*
 * PairFunction that captures every argument of a UiBlocks.render call and replays that call with
 * the composer it is given, returning UnitResult.INSTANCE.
 */
package unnamed;

public final class ThresholdLayout implements PairFunction {
    public final Palette scheme;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final boolean checked;
    public final long offset;
    public final float fraction;
    public final ModifierChain modifier;
    public final int flags;
    public final int mask;

    public ThresholdLayout(Palette scheme, boolean enabled, ShapeSpec shape, boolean checked, long offset, float fraction, ModifierChain modifier, int flags, int mask) {
        this.scheme = scheme;
        this.enabled = enabled;
        this.shape = shape;
        this.checked = checked;
        this.offset = offset;
        this.fraction = fraction;
        this.modifier = modifier;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object apply(Object composerArg, Object changedArg) {
        ComposeSession composer = (ComposeSession) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the captured flags before Hooks.mergeFlags, and the merged value
        // is what render receives.
        int changedFlags = Hooks.mergeFlags(this.flags | 1);

        UiBlocks.render(this.scheme, this.enabled, this.shape, this.checked, this.offset, this.fraction, this.modifier, composer, changedFlags, this.mask);
        return UnitResult.INSTANCE;
    }
}
