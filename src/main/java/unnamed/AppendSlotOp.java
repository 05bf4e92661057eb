package unnamed;

public final class AppendSlotOp extends LayoutSpec {
    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    @Override
    public final void execute(ArgumentSource arguments, ListWriterSink output, WriterContext writer, WriterScope scope, WriterProgress progress) {
        AnchorRef token = (AnchorRef) arguments.getObject(0);
        Object data = arguments.getObject(1);

        // A remembered holder placed in the slot is dropped from the pending list and recorded as
        // released.
        if (data instanceof RememberedHolder) {
            RememberedHolder holder = (RememberedHolder) data;
            scope.pending.discard(holder);
            scope.released.record(holder);
        }

        if (writer.insertCount != 0) {
            Checks.fail("Can only append a slot if not current inserting");
        }

        int slot = writer.currentSlot;
        int slotEnd = writer.currentSlotEnd;
        int slotIndex = writer.anchorIndex(token);
        // data slots start after the anchor's group
        int address = writer.groupAddress(slotIndex + 1);
        int dataIndex = writer.dataIndex(writer.groups, address);
        writer.currentSlot = dataIndex;
        writer.currentSlotEnd = dataIndex;
        writer.insertSlots(1, slotIndex);

        // Inserting one slot at dataIndex shifts every saved position at or after dataIndex by
        // one, so the saved range moves with its data. For example, slot 7 with dataIndex 5
        // becomes 8.
        if (slot >= dataIndex) {
            slot++;
            slotEnd++;
        }

        writer.slots[dataIndex] = data;
        writer.currentSlot = slot;
        writer.currentSlotEnd = slotEnd;
    }

    public AppendSlotOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }
}
