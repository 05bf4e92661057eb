package unnamed;

public abstract class BatteryNotLowTags {
  public static final String TAG;

  static {
    // Computed once at class initialisation; every use shares this one tag.
    String tag = WorkLogger.tagWithPrefix("BatteryNotLowTracker");
    TAG = tag;
  }
}
