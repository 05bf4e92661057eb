/*
 * Read-only view of a progress value, its target, and whether it is active.
 */
package unnamed;

public interface ProgressSource {
    float getProgress();

    boolean isActive();

    float getTarget();
}
