package unnamed;

public final class ThresholdLayout implements PairFunction {
    public final Palette scheme;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final boolean checked;
    public final long offset;
    public final float fraction;
    public final ModifierChain colors;
    public final int flags;
    public final int padding;

    public ThresholdLayout(Palette palette, boolean z, ShapeSpec shape, boolean z2, long j, float f, ModifierChain modifierChain, int i, int i2) {
        this.scheme = palette;
        this.enabled = z;
        this.shape = shape;
        this.checked = z2;
        this.offset = j;
        this.fraction = f;
        this.colors = modifierChain;
        this.flags = i;
        this.padding = i2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        ComposeSession composer = (ComposeSession) obj;
        ((Integer) obj2).intValue();
        int changedFlags = Hooks.mergeFlags(this.flags | 1);

        Palette scheme = this.scheme;
        boolean enabled = this.enabled;
        ShapeSpec shape = this.shape;
        boolean checked = this.checked;
        long offset = this.offset;
        float fraction = this.fraction;

        ModifierChain modifierChain = this.colors;
        // Forwards the stored values unchanged.
        UiBlocks.render(scheme, enabled, shape, checked, offset, fraction, modifierChain, composer, changedFlags, this.padding);
        return UnitResult.INSTANCE;
    }
}
