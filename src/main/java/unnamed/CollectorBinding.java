/*
 * An operation that takes a composition, a parent and a token from its argument slots, extracts
 * that token's content and hands it to the parent's release together with the output sink.
 */
package unnamed;

public final class CollectorBinding extends LayoutSpec {
    /**
     * Declares three object slots, matching the indices 0 to 2 read in apply.
     */
    public static final CollectorBinding DEFAULT = new CollectorBinding(0, 3, 1);

    @Override
    public final void apply(ArgumentSource arguments,
               ListWriterSink output,
               WriterContext writers,
               WriterScope scope,
               WriterProgress progress) {

        ManagedComposition composition = (ManagedComposition) arguments.getObject(0);
        Token token = (Token) arguments.getObject(2);
        CompositionParent parent = (CompositionParent) arguments.getObject(1);

        parent.release(token, MovableContentOps.extract(composition, token, writers, null), output);
    }

    public CollectorBinding(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }
}
