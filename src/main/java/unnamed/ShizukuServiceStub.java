/*
 * Receives binder calls for the service interface, runs the matching abstract method and writes
 * its reply. asInterface gives callers a usable interface for any binder, either the in-process
 * object or a proxy. Each handled call writes a no-exception header before any payload, because
 * the reading side checks that header first.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder server side of ITrafficLightShizukuService. It maps each transaction code to an interface method and
 * writes the reply in the layout the proxy reads.
 */
public abstract class ShizukuServiceStub extends Binder implements ITrafficLightShizukuService {

    /**
     * This code lies below IBinder.LAST_CALL_TRANSACTION, so it falls inside the call range and
     * its data passes enforceInterface like the others.
     */
    static final int TRANSACTION_destroy = 16777115;

    static final int TRANSACTION_getSubscriberID = 5;

    static final int TRANSACTION_getSubscriberIDTransaction = 2;
    static final int TRANSACTION_getSubscriptionInfoListTransaction = 3;
    static final int TRANSACTION_getSubscriptionInfos = 4;

    public abstract int getSubscriberIDTransaction();
    public abstract int getSubscriptionInfoListTransaction();
    public abstract void destroy();
    public static ITrafficLightShizukuService asInterface(IBinder binder) {
        // A null binder yields null.
        if ((binder==null)) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.caltarel.shizukuintegration.ITrafficLightShizukuService");
        // A binder living in the same process hands back its own interface object, so calls skip
        // parceling.
        if (((local!=null)&&(local instanceof ITrafficLightShizukuService))) {
            return ((ITrafficLightShizukuService)local);
        }
        // Otherwise calls go through a proxy that holds the remote binder.
        ShizukuServiceProxy proxy = new ShizukuServiceProxy();
        proxy.remote = binder;
        return proxy;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The caller must have written the matching interface token first; enforceInterface throws
        // SecurityException on a mismatch.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.caltarel.shizukuintegration.ITrafficLightShizukuService");
        }
        // Interface descriptor query
        if (code == IBinder.INTERFACE_TRANSACTION) {
            // INTERFACE_TRANSACTION lies outside the call range, so it is answered without a token
            // check.
            reply.writeString("com.caltarel.shizukuintegration.ITrafficLightShizukuService");
            return true;
        }

        switch (code) {
            case TRANSACTION_getSubscriberIDTransaction: {
                int result = this.getSubscriberIDTransaction();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_getSubscriptionInfoListTransaction: {
                int result = this.getSubscriptionInfoListTransaction();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_getSubscriptionInfos: {
                List result = this.getSubscriptionInfos();
                reply.writeNoException();
                // Writes -1 for a null list. Otherwise it writes the size, then for each item
                // either 1 and its parcel or 0 for null. Example: [a, null] writes 2, 1, the
                // fields of a, 0.
                if ((result==null)) {
                    reply.writeInt(-1);
                } else {
                    int size = result.size();
                    reply.writeInt(size);
                    for (int i = 0; i < size; i++) {
                        Parcelable item = (Parcelable) result.get(i);
                        if ((item!=null)) {
                            reply.writeInt(1);
                            item.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                    }
                }
                return true;
            }
            case TRANSACTION_getSubscriberID: {
                // Reads the int argument, the only handled call here that takes one.
                String result = this.getSubscriberID(data.readInt());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_destroy: {
                this.destroy();
                reply.writeNoException();
                return true;
            }
            default: {
                // Codes without a case fall through to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
