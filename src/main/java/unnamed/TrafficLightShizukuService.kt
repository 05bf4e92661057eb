package unnamed

import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import kotlin.system.exitProcess

/** The app's user service, run by Shizuku with its privileges: the active subscriptions and their subscriber ids. */
class TrafficLightShizukuService(val context: Context) : ShizukuServiceStub() {
    override fun getSubscriptionInfos(): List<SubscriptionInfo> =
        context.getSystemService(SubscriptionManager::class.java)!!.activeSubscriptionInfoList ?: emptyList()

    override fun getSubscriberID(subId: Int): String? =
        context.getSystemService(TelephonyManager::class.java)!!.createForSubscriptionId(subId).subscriberId

    /** The system's transaction codes for the same reads. */
    override fun getSubscriberIDTransaction() = code("IPhoneSubInfo", "getSubscriberIdForSubscriber")

    override fun getSubscriptionInfoListTransaction() = code("ISub", "getActiveSubscriptionInfoList")

    private fun code(service: String, method: String) =
        Class.forName("com.android.internal.telephony.$service\$Stub").getDeclaredField("TRANSACTION_$method")
            .apply { isAccessible = true }.getInt(null)

    /** Shizuku's unbind: the service's own process ends. */
    override fun destroy() = exitProcess(0)
}
