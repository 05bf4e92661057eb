// Stand-ins for kotlinx.coroutines calls the app makes under other names.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** kotlinx.coroutines' coroutineScope. */
suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

/** kotlinx.coroutines' CoroutineScope under the name the app's files give the scopes they launch in. */
typealias AppScope = kotlinx.coroutines.CoroutineScope
