package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingClientStateListener: told when setup ends or the service drops. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
