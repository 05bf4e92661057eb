package unnamed;

public final class AppendSlotOp extends LayoutSpec {
    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    @Override
    public final void execute(ArgumentSource z, ListWriterSink value, WriterContext composer, WriterScope r, WriterProgress w) {
        AnchorRef token = (AnchorRef) z.getObject(0);
        Object data = z.getObject(1);

        // A remembered holder placed in the slot is dropped from the pending list and recorded as
        // released.
        if (data instanceof RememberedHolder) {
            RememberedHolder wr = (RememberedHolder) data;
            r.pending.discard(wr);
            r.released.record(wr);
        }

        if (composer.insertCount != 0) {
            Checks.fail("Can only append a slot if not current inserting");
        }

        int slot = composer.currentSlot;
        int indexz = composer.currentSlotEnd;
        int slotIndex = composer.anchorIndex(token);
        // data slots start after the anchor's group
        int disp = composer.groupAddress(slotIndex + 1);
        int ax = composer.dataIndex(composer.groups, disp);
        composer.currentSlot = ax;
        composer.currentSlotEnd = ax;
        composer.insertSlots(1, slotIndex);

        // Inserting one slot at ax shifts every saved position at or after ax by one, so the saved
        // range moves with its data. For example, slot 7 with ax 5 becomes 8.
        if (slot >= ax) {
            slot++;
            indexz++;
        }

        composer.slots[ax] = data;
        composer.currentSlot = slot;
        composer.currentSlotEnd = indexz;
    }

    public AppendSlotOp(int a, int b, int c) {
        super(a, b, c);
    }
}
