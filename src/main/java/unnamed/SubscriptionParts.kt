package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.telephony.SubscriptionInfo
import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher

/** Creates the plans of subscribers that have none yet. */
class PlanNotifier(val repository: DataPlanDao) {

    /** Saves a new plan for [subscriberId]: its hash is the key, the id itself is kept encrypted. */
    suspend fun addSubscription(subscriberId: String, simIndex: Int, carrierName: String) {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, KeystoreCrypto.get("data_plan_key"))
        // The 12-byte IV first, then the ciphertext and its tag: the layout DataPlan.getSubscriberId reads.
        val encrypted = Base64.encodeToString(cipher.iv + cipher.doFinal(subscriberId.toByteArray()), Base64.NO_WRAP)
        repository.saveAll(listOf(DataPlan(hash(subscriberId), encrypted, simIndex, carrierName)))
    }

    companion object {
        fun hash(subscriberId: String): String =
            MessageDigest.getInstance("SHA-256").digest(subscriberId.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

object DataHelpers {
    /** The disabled-SIM sentinel: a plan of this subscriber counts all mobile usage. */
    const val FALLBACK_SUBSCRIBER = "__shizuku_disabled_sim_fallback__"

    /** Without readable subscriptions, the fallback plan is created once. */
    suspend fun onSubscriptionsUnavailable(notifier: PlanNotifier) {
        val plans = runQuery(notifier.repository.database, true, false, PlanQuery(notifier.repository, null, 3))
        if (plans.none { it.hashedSubscriberID == PlanNotifier.hash(FALLBACK_SUBSCRIBER) }) {
            notifier.addSubscription(FALLBACK_SUBSCRIBER, -1, "")
        }
    }
}

/** Orders subscriptions by their SIM slot (kind 19). */
class SubscriptionComparator(val kind: Int) : Comparator<SubscriptionInfo> {
    override fun compare(a: SubscriptionInfo, b: SubscriptionInfo) = a.simSlotIndex.compareTo(b.simSlotIndex)
}

/** The app's user service in Shizuku, bound on first use; a failed bind is tried again on the next use. */
class SubscriptionBinder(bind: () -> Any?) {
    val service: Any? by lazy(bind)
}

/** Binds the app's user service through Shizuku (kind 2) and returns its interface. */
class BinderCallback(val kind: Int, val sync: SubscriptionSync) : () -> Any? {
    override fun invoke(): Any? {
        var service: ITrafficLightShizukuService? = null
        val component = ComponentName("com.caltarel.trafficlight", TrafficLightShizukuService::class.java.name)
        ShizukuBridge.bindUserService(component, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                service = ShizukuServiceStub.asInterface(binder)
            }

            override fun onServiceDisconnected(name: ComponentName) = Unit
        })
        return checkNotNull(service) { "Shizuku did not connect the user service" }
    }
}
