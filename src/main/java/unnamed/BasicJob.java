/*
 * Makes a Job usable as a JobHandle, passing the active flag unchanged to the Job constructor.
 */
package unnamed;

public final class BasicJob extends Job implements JobHandle {
  public BasicJob(final boolean active) {
    super(active);
  }
}
