/*
 * Looks up the token in scope.entries and, on a hit, saves the current scope.pending on
 * pendingStack (created on first use) and makes the found node's pending the current one. A
 * missing entries map or no match leaves the scope untouched.
 */
package unnamed;

import java.util.ArrayList;

public final class ResolveEntryOp extends LayoutSpec {
    public static final ResolveEntryOp INSTANCE = new ResolveEntryOp(0, 1, 1);

    @Override
    public final void execute(ArgumentSource arguments, ListWriterSink output, WriterContext writer, WriterScope scope, WriterProgress progress) {
        ContentKey token = (ContentKey) arguments.getObject(0);
        KeyMap entries = scope.entries;
        PathNode node = null;

        if (entries != null) {
            node = (PathNode) entries.lookup(token);
        }

        if (node != null) {
            ArrayList stack = scope.pendingStack;

            if (stack == null) {
                stack = new ArrayList();
                scope.pendingStack = stack;
            }

            // The old pending value is pushed before being replaced, so it stays reachable on the
            // stack.
            stack.add(scope.pending);
            scope.pending = node.pending;
        }
    }

    public ResolveEntryOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }
}
