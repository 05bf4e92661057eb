/*
 * The client side of a Binder interface: each method packs its call into a fresh data parcel,
 * sends it synchronously through remote, and unpacks the reply. A subscriber id is returned for a
 * given subscription id, and the subscription info list is rebuilt from the reply with
 * SubscriptionInfo.CREATOR. Any throwable, including one rethrown by readException from the remote
 * side, reaches the caller unchanged through sneakyThrow.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.telephony.SubscriptionInfo;

import java.util.List;

public final class ShizukuServiceProxy implements ITrafficLightShizukuService {
    /**
     * Must be set before any call; it is the target of every transact.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() { return remote; }

    @Override
    public final String getSubscriberID(int subId) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.caltarel.shizukuintegration.ITrafficLightShizukuService");
                data.writeInt(subId);
                remote.transact(ShizukuServiceStub.TRANSACTION_getSubscriberID, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final List<SubscriptionInfo> getSubscriptionInfos() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.caltarel.shizukuintegration.ITrafficLightShizukuService");
                remote.transact(ShizukuServiceStub.TRANSACTION_getSubscriptionInfos, data, reply, 0);
                reply.readException();
                return reply.createTypedArrayList(SubscriptionInfo.CREATOR);
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones such as RemoteException, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
