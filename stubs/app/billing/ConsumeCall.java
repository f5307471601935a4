/*
 * Reports a fixed OK for the token, where Play Billing passes on Google Play's answer instead.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

/** Stand-in for Play Billing's consume call: the token counts as consumed. */
public final class ConsumeCall implements Callable<Object> {
    private final ConsumeRequest request;
    private final ConsumeResponseListener listener;

    public ConsumeCall(BillingConnection client, ConsumeRequest request, ConsumeResponseListener listener, int kind) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onConsumeResponse(new BillingResult(BillingClient.BillingResponseCode.OK), request.purchaseToken);
        return null;
    }
}
