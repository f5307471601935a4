package app.billing;

import com.android.billingclient.api.ConsumeResponseListener;

/** Stand-in for Play Billing's consume timeout: the stand-in's calls end at once, so it never runs. */
public final class ConsumeTimeout implements Runnable {
    public ConsumeTimeout(BillingConnection client, ConsumeResponseListener listener, ConsumeRequest request) {
    }

    @Override
    public void run() {
    }
}
