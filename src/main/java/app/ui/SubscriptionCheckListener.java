package app.ui;

import android.content.SharedPreferences;

import billing.PurchasesCallback;
import com.android.billingclient.api.Purchase;
import com.obtarel.zulubible.WelcomeFragment;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Serves two roles. As a critical section, type 1 calls Uploader.d and any other value calls
 * Uploader.c. As a purchases callback, the type is ignored.
 */
public final class SubscriptionCheckListener implements PurchasesCallback, SynchronizationGuard.CriticalSection {
    public final int listenerType;
    public final Object first;
    public final Object second;

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        int type = this.listenerType;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 1:
                return Uploader.d((Uploader) first, (TransportContext) second);
            default:
                return Uploader.c((Uploader) first, (Map) second);
        }
    }

    @Override // PurchasesCallback
    public final void onPurchasesUpdated(com.android.billingclient.api.a_2 result, List purchases) {
        // In the purchases role, first must be a List of SKU strings and second SharedPreferences.
        List skus = (List) this.first;
        SharedPreferences sharedPreferences = (SharedPreferences) this.second;
        int unset = WelcomeFragment.UNSET;
        Intrinsics.checkNotNullParameter(skus, "$subscriptionListSkus");
        Intrinsics.checkNotNullParameter(sharedPreferences, "$prefs");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        int responseCode = result.a;
        // Only response code 0 with a matching purchase can leave "showAds" false. Every other
        // path ends with it set to true.
        if (responseCode == 0) {
            // Ads are switched off only when a purchased item matches one of the subscription SKUs
            for (String sku : (List<String>) skus) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // The first match writes and returns at once, so later SKUs are not checked.
                    if (purchase.b() == 1 && purchase.a().contains(sku)) {
                        sharedPreferences.edit().putBoolean("showAds", false).apply();
                        return;
                    }
                }
            }
        } else if (responseCode == 1) {
            sharedPreferences.edit().putBoolean("showAds", true).apply();
        }
        sharedPreferences.edit().putBoolean("showAds", true).apply();
    }

    /**
     * The type comes first here, unlike in the other listeners.
     */
    public SubscriptionCheckListener(int listenerType, Object first, Object second) {
        this.listenerType = listenerType;
        this.first = first;
        this.second = second;
    }
}
