package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase, read from the JSON a test gives it: "productIds",
 * "purchaseState" (1 purchased, 2 pending), "purchaseToken", "acknowledged".
 */
public class Purchase {
    /** The purchase's JSON, as BillingAdsHandler reads it. */
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /**
     * Returns the raw value, 0 when absent, unlike Play Billing, which reports anything but a raw
     * 4 as purchased (1).
     */
    public int getPurchaseState() {
        return c.optInt("purchaseState");
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }
}
