package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient. It answers unpaid and at once: setup succeeds, a
 * purchase query returns only the purchases a test has put in testPurchases, product queries
 * return the products asked for, and a purchase flow ends cancelled, without payment.
 */
public class BillingClient {
    /** Purchases a test has put in; the stand-in holds no other. */
    public static final List<Purchase> testPurchases = new ArrayList<>();

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    protected BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingConnection(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Ignores the product type in params, unlike Play Billing, which returns only the
        // purchases of the requested type.
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(testPurchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Ends at once with USER_CANCELED and no purchases, unlike Play Billing, which shows its
        // purchase screen and reports the user's outcome later.
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        return new BillingResult(BillingResponseCode.OK);
    }
}
