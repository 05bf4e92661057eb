// Stand-in for lifecycle-service's LifecycleService: a service whose coroutine scope (main thread)
// ends in onDestroy.
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class LifecycleService : Service() {
    val lifecycleScope = MainScope()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        lifecycleScope.cancel()
        super.onDestroy()
    }
}
