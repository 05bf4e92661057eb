/*
 * Spec with 0 ints, 0 objects and kind 3; applying it ignores the source, sink and progress and
 * passes context.t with a case-20 v42 to context.m.
 */
package unnamed;

public final class ScopeWriterSpec extends LayoutSpec {
    public static final ScopeWriterSpec DEFAULT = new ScopeWriterSpec(0, 0, 3);

    public ScopeWriterSpec(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public final void applyLayout(ArgumentSource argumentSource, ListWriterSink listWriterSink, WriterContext context, WriterScope scope, WriterProgress writerProgress) {
        context.m(context.t, new v42(20, scope, context));
    }
}
