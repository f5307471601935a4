/*
 * Ignores the client, request and kind and reports a fixed OK, where Play Billing reports Google
 * Play's answer.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.concurrent.Callable;

/** Stand-in for Play Billing's acknowledge call: the purchase counts as acknowledged. */
public final class AcknowledgeCall implements Callable<Object> {
    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeCall(BillingConnection client, AcknowledgeRequest request, AcknowledgePurchaseResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onAcknowledgePurchaseResponse(new BillingResult(BillingClient.BillingResponseCode.OK));
        return null;
    }
}
