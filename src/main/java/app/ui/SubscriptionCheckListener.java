/*
 * Decides from a purchases query whether ads stay on and writes the result as the "showAds"
 * preference. A successful query with a purchased product whose ids include any SKU in the given
 * list writes false and returns; every other outcome ends by writing true. The SKU list and the
 * preferences arrive untyped through the two Object fields and are cast on each callback.
 */
package app.ui;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.obtarel.zulubible.WelcomeFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The purchases callback of the subscription check on resume.
 */
public final class SubscriptionCheckListener implements PurchasesResponseListener {
    public final Object first;
    public final Object second;

    @Override // PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        // first must be a List of SKU strings and second SharedPreferences.
        List skus = (List) this.first;
        SharedPreferences sharedPreferences = (SharedPreferences) this.second;
        int unset = WelcomeFragment.UNSET;
        Intrinsics.checkNotNullParameter(skus, "$subscriptionListSkus");
        Intrinsics.checkNotNullParameter(sharedPreferences, "$prefs");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        int responseCode = result.getResponseCode();
        // Response code 0 is the billing library's OK code, and only then is the purchase list
        // searched.
        if (responseCode == 0) {
            // Ads are switched off only when a purchased item matches one of the subscription SKUs
            for (String sku : (List<String>) skus) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // Purchase state 1 is the purchased state, so pending purchases do not switch
                    // ads off; the first match ends the search.
                    if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains(sku)) {
                        sharedPreferences.edit().putBoolean("showAds", false).apply();
                        return;
                    }
                }
            }
        } else if (responseCode == 1) {
            sharedPreferences.edit().putBoolean("showAds", true).apply();
        }
        // Reached on every path except a match, so a failed or unmatched query leaves ads on.
        sharedPreferences.edit().putBoolean("showAds", true).apply();
    }

    public SubscriptionCheckListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
