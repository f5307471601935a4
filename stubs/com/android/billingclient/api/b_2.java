package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's fixed results, as BillingAdsHandler reads them: j the client is not
 * connected, g no purchase token was given, b the client lacks the feature.
 */
public final class b_2 {
    public static final BillingResult j = new BillingResult(-1);
    public static final BillingResult g = new BillingResult(5);
    public static final BillingResult b = new BillingResult(-2);
}
