/*
 * Builds the first StoreData. It reads the stored value, runs each pending init task against a
 * scope that shares a lock, a completion flag and that value, then discards the tasks so later
 * calls run none. The flag is set while holding the lock. The result holds the final value, its
 * hash (0 for null) and the store's current version.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class InitialDataLoader(
    val store: FileDataStore,
    val holder: InitTaskHolder
) {
    suspend operator fun invoke(): StoreData {
        val updateLock = Mutex()
        val initializationComplete = Ref.BooleanRef()
        val currentData = Ref.ObjectRef<Any?>()
        currentData.element = store.readData(true).value
        val api = InitializerScope(updateLock, initializationComplete, currentData, store)
        // Run each pending init task once, then drop the list.
        holder.tasks?.let { tasks ->
            for (task in tasks) {
                task(api)
            }
        }
        holder.tasks = null
        updateLock.lock()
        try {
            initializationComplete.element = true
        } finally {
            updateLock.unlock()
        }
        val value = currentData.element
        val hash = value?.hashCode() ?: 0
        val version = store.versionCounter().currentVersion()
        return StoreData(hash, version, value)
    }
}
