package app.ui;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.obtarel.zulubible.WelcomeFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import components.Container;
import components.InstanceFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type of target depends on the entry point. onBillingResult needs SharedPreferences and
 * execute needs a WorkInitializer.
 */
public final class BillingAdsHandler implements  SynchronizationGuard.CriticalSection, InstanceFactory {

    public final Object target;

    public BillingAdsHandler(Object target) {
        this.target = target;
    }


    public void onBillingResult(BillingResult billingResult) {
        SharedPreferences prefs = (SharedPreferences) target;
        int unset = WelcomeFragment.UNSET;
        Intrinsics.checkNotNullParameter(prefs, "$prefs");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 means the billing call succeeded. Only then are ads turned off, and other codes
        // leave the setting untouched.
        if (billingResult.getResponseCode() == 0) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("showAds", false).apply();
        }

    }


    @Override
    public Object create(Container container) {
        // Returns the same instance on every call.
        return this.target;
    }

    @Override
    public Object execute() {
        return WorkInitializer.runInitialization((WorkInitializer)this.target);
    }

}
