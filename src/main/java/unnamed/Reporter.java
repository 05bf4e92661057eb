/*
 * Receives an arbitrary data object together with a report context.
 */
package unnamed;

public interface Reporter {
    void report(ReportContext context, Object data);
}
