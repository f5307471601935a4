/*
 * Defines the binder interface through which a result code and an optional Bundle cross processes
 * to a ResultReceiver. Stub is the receiving side: it registers under the interface descriptor,
 * unpacks transaction 1 and hands the values to the owning ResultReceiver. Proxy only wraps a
 * remote binder so it can be stored and written back into a parcel.
 */
package receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IResultReceiver extends IInterface {

    abstract class Stub extends Binder implements IResultReceiver {
        /**
         * Transaction code that carries a result.
         */
        static final int TRANSACTION_CODE = 1;
        public static final int RESERVED_CODE;

        static {
            RESERVED_CODE = 0;
        }

        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public final boolean onTransact(int code, @NonNull Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION asks for the descriptor, which is written into the reply
                // parcel.
                case INTERFACE_TRANSACTION:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                case TRANSACTION_CODE:
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    @Nullable
                    final Bundle resultData;
                    // An int flag comes before the Bundle: a non-zero flag means a Bundle follows,
                    // and zero means null.
                    if (data.readInt() != 0) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData = null;
                    }
                    // Delivery goes to the ResultReceiver that created this LocalReceiver.
                    ResultReceiver owner = ((ResultReceiver.LocalReceiver) this).owner();
                    owner.onReceiveResult(resultCode, resultData);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements IResultReceiver {
            public final IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @NonNull
            @Override
            public final IBinder asBinder() {
                return binder;
            }
        }
    }
}
