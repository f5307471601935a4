package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

/** Stand-in for Play Billing's acknowledge timeout: the stand-in's calls end at once, so it never runs. */
public final class AcknowledgeTimeout implements Runnable {
    public AcknowledgeTimeout(BillingConnection client, AcknowledgePurchaseResponseListener listener) {
    }

    @Override
    public void run() {
    }
}
