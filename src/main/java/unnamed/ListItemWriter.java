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
            Object ch = items.get(i);
            int ci = baseCellIndex + i;
            // Each item is inserted at its cell before it is attached there.
            receiver.insertItem(ci, ch);
            receiver.attachItem(ci, ch);
        }
    }
    public ListItemWriter(int skippableLo, int inputMaxPlus1, int outputMaxPlus1) { super(skippableLo, inputMaxPlus1, outputMaxPlus1); }
}
