package unnamed

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import org.koin.dsl.module

/** The app's Koin declaration (kind 25): the application context and the app's module. */
class KoinStarter(val kind: Int, val application: Application) : (KoinAppBuilder) -> Unit {
    override fun invoke(builder: KoinAppBuilder) {
        val app = application
        builder.koin.modules(module {
            single<Application> { app }
            single<Context> { app }
            single { app.getSystemService(NotificationManager::class.java)!! }
            single { app.getSystemService(ConnectivityManager::class.java)!! }
            single { Clock(app) }
        })
    }
}
