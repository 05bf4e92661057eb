/*
 * Applies one binding to the scope. Argument 0 is cast to Binding, registered in scope.registry,
 * then handed to scope.tracker. The shared instance passes (0, 1, 1) as its ints, objects and
 * kind.
 */
package unnamed;

public final class BindStep extends LayoutSpec {
    public static final BindStep instance = new BindStep(0, 1, 1);

    @Override
    public final void execute(ArgumentSource arguments, ListWriterSink output, WriterContext writers, WriterScope scope, WriterProgress progress) {
        Binding value = (Binding)arguments.get(0);
        scope.registry.register(value);
        scope.tracker.track(value);
    }

    public BindStep(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }
}
