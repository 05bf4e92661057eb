// Stand-in for Koin's KoinComponent under the name the app's receivers implement (the global Koin,
// as a default method that Java classes take over).
package unnamed

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

interface ScopeAware : KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()
}
