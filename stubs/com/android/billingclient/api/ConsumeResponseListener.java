package com.android.billingclient.api;

/** Stand-in for Play Billing's ConsumeResponseListener: told how consuming a purchase token ended. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
