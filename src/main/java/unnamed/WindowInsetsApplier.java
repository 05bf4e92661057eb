/*
 * Passes window insets from the framework to a delegate as InsetsSnapshot values and returns the
 * delegate's result converted back to WindowInsets. Below API 30 the raw insets are first applied
 * to the stored view through InsetsSupport. If the snapshot then equals the previous one, the
 * delegate's result is returned at once; otherwise the snapshot is remembered and a new inset pass
 * is requested on the view passed to the listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
  public final View view;

  public final InsetsCallback delegate;

  /**
   * Snapshot from the previous dispatch. It is null until the first call, so the first call below
   * API 30 never matches.
   */
  public InsetsSnapshot lastInsets;

  public WindowInsetsApplier(final View view, final InsetsCallback delegate) {
    super();
    this.view = view;
    this.delegate = delegate;
    this.lastInsets = null;
  }

  @Override
  public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
    final InsetsSnapshot wrap = InsetsSnapshot.wrap(windowInsets, view);
    final int sdk_INT = Build.VERSION.SDK_INT;
    final InsetsCallback delegate = this.delegate;
    if (sdk_INT < 30) {
      InsetsSupport.apply(windowInsets, this.view);
      if (wrap.equals(this.lastInsets)) {
        return delegate.onApply(view, wrap).toWindowInsets();
      }
    }
    // On API 30 and above the snapshot is stored on every call, and the comparison is never made.
    this.lastInsets = wrap;
    final InsetsSnapshot onApply = delegate.onApply(view, wrap);
    if (sdk_INT >= 30) {
      return onApply.toWindowInsets();
    }
    // Reached only below API 30 after a changed snapshot. The repeated dispatch then finds an
    // equal snapshot and returns early, so the requests do not repeat without end.
    view.requestApplyInsets();
    return onApply.toWindowInsets();
  }
}
