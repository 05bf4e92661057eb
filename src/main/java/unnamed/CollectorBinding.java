package unnamed;

public final class CollectorBinding extends LayoutSpec {
    /**
     * DEFAULT declares no int arguments and three object arguments.
     */
    public static final CollectorBinding DEFAULT = new CollectorBinding(0, 3, 1);

    @Override
    public final void apply(ArgumentSource sources,
               ListWriterSink out,
               WriterContext context,
               WriterScope scope,
               WriterProgress serializer) {

        // Object slots are fixed: 0 holds the composition, 1 the parent, and 2 the token, whatever
        // order they are read in.
        ManagedComposition savedWorld = (ManagedComposition) sources.getObject(0);
        Token token = (Token) sources.getObject(2);
        CompositionParent graph = (CompositionParent) sources.getObject(1);

        // Content is extracted first, then released to the parent.
        graph.release(token, MovableContentOps.extract(savedWorld, token, context, null), out);
    }

    public CollectorBinding(int intArgs, int objectArgs, int kind) {
        super(intArgs, objectArgs, kind);
    }
}
