package unnamed;

import java.util.ArrayList;

public final class ResolveEntryOp extends LayoutSpec {
    public static final ResolveEntryOp INSTANCE = new ResolveEntryOp(0, 1, 1);

    @Override
    public final void execute(ArgumentSource z, ListWriterSink value, WriterContext composer, WriterScope r, WriterProgress w) {
        ContentKey token = (ContentKey) z.getObject(0);
        KeyMap ref = r.entries;
        PathNode layout = null;

        if (ref != null) {
            layout = (PathNode) ref.lookup(token);
        }

        // When the token maps to a node, the current pending list is pushed onto a stack that is
        // created on first use, and the node's pending list replaces it. With no match, nothing
        // changes.
        if (layout != null) {
            ArrayList stack = r.pendingStack;

            if (stack == null) {
                stack = new ArrayList();
                r.pendingStack = stack;
            }

            stack.add(r.pending);
            r.pending = layout.pending;
        }
    }

    public ResolveEntryOp(int a, int b, int c) {
        super(a, b, c);
    }
}
