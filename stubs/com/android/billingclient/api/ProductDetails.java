package com.android.billingclient.api;

/** Stand-in for Play Billing's ProductDetails: the product asked for, by id. */
public class ProductDetails {
    public final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }
}
