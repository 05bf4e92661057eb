package unnamed;

public final class TrafficDisplayAction implements Function2 {
    public final IconPainter icon;
    public final String label;
    public final UiModifier source;
    public final long timestamp;
    public final int columns;
    public final int rows;

    public TrafficDisplayAction(IconPainter icon, String label, UiModifier source, long transfer, int b, int n) {
        this.icon = icon;
        this.label = label;
        this.source = source;
        this.timestamp = transfer;
        this.columns = b;
        this.rows = n;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).getClass();

        int columns = this.columns;
        // Bit 0 is forced on the stored columns before it is passed as the changed value. rows is
        // passed on unchanged as the last argument.
        int k = Hooks.updateChangedFlags((columns | 1));

        IconLabels.iconLabel(icon, label, source, this.timestamp, composer2, k, rows);
        return Unit.INSTANCE;
    }

}
