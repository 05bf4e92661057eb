package unnamed;

public interface Tracer {
    /**
     * Created once when Tracer initializes and shared by every user.
     */
    public static final TracerImpl tracer = createTracer();

    public static TracerImpl createTracer() {
        // reading the field triggers Origin's static initialization
        Origin pos = Origin.DEFAULT;
        return new TracerImpl();
    }

    public Object process(TraceEvent event);
}
