// Stand-in for Koin's global context holder (koin-core's GlobalContext); the started application
// is handed on to koin-core-jvm by KoinAndroidBootstrap.start.
package unnamed;

import org.koin.core.KoinApplication;

public final class KoinGlobal {
    public static final KoinGlobal INSTANCE = new KoinGlobal();
    public static KoinApplication koin;
}
