package unnamed;

import android.os.IInterface;
import android.telephony.SubscriptionInfo;

import java.util.List;

/** The app's Shizuku user service, as its client calls it (ShizukuServiceProxy) and its side answers it (ShizukuServiceStub). */
public interface ITrafficLightShizukuService extends IInterface {
    String getSubscriberID(int subId);

    List<SubscriptionInfo> getSubscriptionInfos();
}
