package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play Billing client's inner side that BillingAdsHandler calls: a submitted
 * call runs at once, so it never times out.
 */
public final class BillingConnection extends BillingClient {
    public final DefaultBillingLogger logger = new DefaultBillingLogger();
    public final boolean acknowledgeSupported = true;

    public BillingConnection(PurchasesUpdatedListener listener) {
        super(listener);
    }

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result given when a call could not be submitted. */
    public BillingResult getConnectionResult() {
        return b_2.j;
    }

    public Future<Object> executeAsync(Callable<Object> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            return CompletableFuture.completedFuture(call.call());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
