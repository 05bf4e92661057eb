// Stand-in for androidx's ComponentActivity: an Activity with a lifecycle scope that ends in
// onDestroy, and the composition that setContent starts.
package unnamed;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class ComposeActivity extends Activity implements LifecycleSource {
    final CoroutineScope lifecycleScope = CoroutineScopeKt.MainScope();
    Composer composer;

    @Override
    public ComposeActivity getLifecycle() {
        return this;
    }

    @Override
    protected void onDestroy() {
        Composer.active.remove(composer);
        CoroutineScopeKt.cancel(lifecycleScope, null);
        super.onDestroy();
    }
}
