/*
 * Carries a result callback through Parcels. Writing a ResultReceiver puts a binder into the
 * parcel, and reading one back yields an IResultReceiver. Results arriving on that binder reach
 * onReceiveResult of the instance that wrote it, through LocalReceiver and IResultReceiver.Stub.
 */
package receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @NonNull
        @Override
        public ResultReceiver createFromParcel(@NonNull Parcel in) {
            return new ResultReceiver(in);
        }

        @NonNull
        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    @Nullable
    public IResultReceiver receiver;

    /**
     * A null binder leaves receiver null; a binder from this process resolves to its local
     * IResultReceiver, and any other binder is wrapped in a Proxy.
     */
    public ResultReceiver(@NonNull Parcel in) {
        IBinder binder = in.readStrongBinder();
        int reservedCode = IResultReceiver.Stub.RESERVED_CODE;
        IResultReceiver remoteReceiver;
        if (binder == null) {
            remoteReceiver = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            remoteReceiver = localInterface instanceof IResultReceiver
                    ? (IResultReceiver) localInterface
                    : new IResultReceiver.Stub.Proxy(binder);
        }
        receiver = remoteReceiver;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // The lock makes concurrent writes create at most one LocalReceiver, so every parcel
        // carries the same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new LocalReceiver();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    public final class LocalReceiver extends IResultReceiver.Stub {
        // Receiver that results arriving through this binder are delivered to
        ResultReceiver owner() {
            return ResultReceiver.this;
        }
    }

    /**
     * Does nothing here; override it to handle results.
     */
    public void onReceiveResult(int resultCode, @Nullable Bundle resultData) {
    }
}
