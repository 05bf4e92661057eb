// Stand-in for androidx's ComponentActivity: an Activity with a lifecycle scope that ends in
// onDestroy, and the composition that setContent starts.
package unnamed;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class ComponentActivity extends Activity implements LifecycleOwner {
    final CoroutineScope lifecycleScope = CoroutineScopeKt.MainScope();
    Composer composer;

    @Override
    public ComponentActivity getLifecycle() {
        return this;
    }

    @Override
    protected void onDestroy() {
        Composer.active.remove(composer);
        CoroutineScopeKt.cancel(lifecycleScope, null);
        super.onDestroy();
    }
}
