package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's ProductDetailsResponseListener: given the products a query found. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
