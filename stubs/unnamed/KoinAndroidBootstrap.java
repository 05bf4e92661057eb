// Stand-in for koin-android's start step: registers the application that KoinGlobal holds in
// koin-core-jvm's GlobalContext, so KoinComponent.inject() and the Java lookups see one Koin.
package unnamed;

import android.app.Application;

import org.koin.core.context.GlobalContext;

public final class KoinAndroidBootstrap {
    public static void start(Application application) {
        GlobalContext.INSTANCE.startKoin(KoinGlobal.koin);
    }
}
