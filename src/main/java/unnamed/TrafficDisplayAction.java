package unnamed;

public final class TrafficDisplayAction implements Function2 {
    public final Painter icon;
    public final String label;
    public final Modifier source;
    public final long timestamp;
    public final int flags;
    public final int mask;

    public TrafficDisplayAction(Painter icon, String label, Modifier source, long timestamp, int flags, int mask) {
        this.icon = icon;
        this.label = label;
        this.source = source;
        this.timestamp = timestamp;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // Bit 0 is forced on the stored flags before they are passed as the changed value. mask is
        // passed on unchanged as the last argument.
        int changed = Hooks.updateChangedFlags(this.flags | 1);

        IconLabels.iconLabel(icon, label, source, this.timestamp, composer, changed, mask);
        return Unit.INSTANCE;
    }

}
