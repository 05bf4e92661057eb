/*
 * Matches stored data plans to the device's SIM subscriptions, which are read through a
 * Shizuku-hosted service. collectSubscriberIds checks the Shizuku setting, binder liveness and
 * permission, then sorts the subscriptions and looks up each subscriber ID. It rewrites each
 * plan's simIndex from that order and passes unseen IDs to the notifier before saving the plans.
 */
package unnamed

import android.os.Parcel
import android.os.RemoteException
import android.telephony.SubscriptionInfo
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SubscriptionSync(
    val repository: DataPlanDao,
    val notifier: PlanNotifier,
    val settings: SettingsStore,
    val scope: CoroutineScope
) {
    val subscriptionManager = SubscriptionBinder(BinderCallback(2, this))

    // Returns 0 when the Shizuku permission is granted, -1 otherwise; a granted result is cached
    fun checkShizukuPermission(): Int {
        val granted = ShizukuBridge.permissionGranted
        return try {
            if (granted) {
                0
            } else {
                // When permission is not yet granted, the Shizuku server is asked over a raw
                // binder transaction whose reply carries an int, where nonzero means granted.
                val binderService = ShizukuBridge.requireService()
                val shizukuService = binderService as ShizukuServiceProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val answer: Int
                try {
                    data.writeInterfaceToken("moe.shizuku.server.IShizukuService")
                    val remote = shizukuService.remote
                    remote.transact(16, data, reply, 0)
                    reply.readException()
                    answer = reply.readInt()
                } catch (e: Throwable) {
                    // Both parcels are recycled on failure as well, and then the error is
                    // rethrown.
                    reply.recycle()
                    data.recycle()
                    throw e
                }
                val allowed = answer != 0
                reply.recycle()
                data.recycle()
                // A true answer is kept in the bridge, so later calls return 0 without a
                // transaction; a false answer is asked again next time.
                ShizukuBridge.permissionGranted = allowed
                if (!allowed) -1 else 0
            }
        } catch (e: RemoteException) {
            // A RemoteException is wrapped as an unchecked exception; other throwables pass
            // through unchanged.
            throw RuntimeException(e)
        }
    }

    suspend fun collectSubscriberIds(): Any? {
        val flow = settings.shizukuEnabled
        // Only the first value the setting flow emits is read.
        val enabled = flow.first()

        // Subscriptions can only be read through a live Shizuku binder with permission granted
        val shouldCollect = if (enabled) {
            val binder = ShizukuBridge.binder
            if (binder != null && binder.pingBinder() && checkShizukuPermission() == 0) {
                true
            } else {
                false
            }
        } else {
            false
        }

        if (!shouldCollect) {
            // Without access, the result comes from onSubscriptionsUnavailable and no plan is
            // touched.
            return DataHelpers.onSubscriptionsUnavailable(notifier)
        } else {
            var subscriptionList: List<SubscriptionInfo> = emptyList()
            try {
                // A missing service or a null list leaves the list empty, so every stored plan
                // gets simIndex -1.
                val service = subscriptionManager.service as ITrafficLightShizukuService?
                if (service != null) {
                    val subscriptionInfos = service.getSubscriptionInfos()
                    if (subscriptionInfos != null) {
                        subscriptionList = subscriptionInfos
                    }
                }
            } catch (e: Exception) {
                // A failed read leaves the stored plans as they are, and no subscription is announced.
                Logger.logFailure()
                return null
            }
            // This sort fixes the order that becomes each plan's simIndex.
            val infos = subscriptionList.sortedWith(SubscriptionComparator(19))

            val ids = ArrayList<String?>(infos.size)
            for (info in infos) {
                val subId = info.subscriptionId
                val subscriberId = try {
                    val service = subscriptionManager.service as ITrafficLightShizukuService?
                    service?.getSubscriberID(subId)
                } catch (e: Exception) {
                    Logger.logFailure()
                    null
                }
                // A failed or missing lookup still adds null, which keeps ids aligned by index
                // with infos.
                ids.add(subscriberId)
            }


            // Stored plans are read once and then remapped by ids.indexOf. For example, with ids
            // [A, B] a plan for B gets 1 and a plan for an unknown ID gets -1; a duplicate ID
            // takes its first position.
            val storedPlans = runQuery(
                repository.database,
                true,
                false,
                PlanQuery(repository, null, 3)
            ) as Iterable<DataPlan>

            // Each stored plan takes the position of its subscriber in the sorted subscription list
            val updatedPlans = storedPlans.map { plan ->
                plan.copy(simIndex = ids.indexOf(plan.getSubscriberId()))
            }

            // IDs with no stored plan are announced with the slot and carrier name at the same
            // index. Null IDs are skipped, and an empty string is passed when the carrier name is
            // missing.
            ids.forEachIndexed { index, id ->
                val knownIds = updatedPlans.map { it.getSubscriberId() }
                if (!knownIds.contains(id) && id != null) {
                    val simSlotIndex = infos[index].simSlotIndex
                    val carrierName = infos[index].carrierName?.toString() ?: ""
                    notifier.addSubscription(id, simSlotIndex, carrierName)
                }
            }
            // The result is whatever saveAll returns for the remapped plans, including plans whose
            // index is -1.
            return repository.saveAll(updatedPlans)

        }
    }

}
