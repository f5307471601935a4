package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener: given the purchases a query found. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
