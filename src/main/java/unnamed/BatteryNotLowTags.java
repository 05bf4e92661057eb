/*
 * Holds one log tag for battery-not-low tracking, built once by WorkLogger.
 */
package unnamed;

public abstract class BatteryNotLowTags {
  public static final String TAG;

  static {
    TAG = WorkLogger.tagWithPrefix("BatteryNotLowTracker");
  }
}
