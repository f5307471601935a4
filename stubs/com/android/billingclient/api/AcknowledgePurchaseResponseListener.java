package com.android.billingclient.api;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener: told how an acknowledgement ended. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
