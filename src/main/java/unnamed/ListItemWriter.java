package unnamed;

import java.util.List;

// Hands each item of a list to the receiver, at consecutive indices from a base index.
public final class ListItemWriter extends LayoutSpec {
    public static final ListItemWriter DEFAULT = new ListItemWriter(0, 2, 1);
    @Override
    public final void writeListItems(DenseArgs args, ListWriterSink receiver, DenseContext context, ModifierScope scope, DenseScope denseScope) {
        // Item i goes to cell baseCellIndex + i, so a base of 5 with three items fills cells 5, 6
        // and 7. An empty list writes nothing.
        int baseCellIndex = ((OffsetHolder) args.get(0)).value;
        List items = (List) args.get(1);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            int cell = baseCellIndex + i;
            // Each item is inserted at its cell before it is attached there.
            receiver.insertItem(cell, item);
            receiver.attachItem(cell, item);
        }
    }
    public ListItemWriter(int ints, int objects, int kind) { super(ints, objects, kind); }
}
