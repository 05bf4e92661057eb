/*
 * Interface whose shared tracer constant is one TracerImpl, created when the interface is
 * initialized.
 */
package unnamed;

public interface Tracer {
    public static final TracerImpl tracer = createTracer();

    public static TracerImpl createTracer() {
        return new TracerImpl();
    }

    public Object process(TraceEvent event);
}
