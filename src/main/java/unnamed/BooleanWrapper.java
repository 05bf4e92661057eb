package unnamed;

/**
 * A Job whose active flag is passed straight to the Job constructor.
 */
public final class BooleanWrapper extends Job implements JobHandle {
  public BooleanWrapper(final boolean active) {
    super(active);
  }
}
