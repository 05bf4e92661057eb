// Stand-in for the Koin application being declared (koin-core's KoinApplication.init()).
package unnamed;

import org.koin.core.KoinApplication;

public final class KoinAppBuilder {
    public final KoinApplication koin = KoinApplication.Companion.init();
}
