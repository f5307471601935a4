/*
 * Answers the language dialog with its positive button and then checks how ads follow billing
 * state. The checks cover initialising ads, querying and launching each of the three subscription
 * plans, hiding banners when a purchase turns up on resume, and how the two purchase listeners set
 * the "showAds" flag in the "Ads" SharedPreferences. A purchase query answers with the static
 * BillingClient.testPurchases list, so each test must empty that list afterwards. Purchases are
 * built from JSON with a chosen state and acknowledged flag.
 */
package com.obtarel.zulubible;

import static com.obtarel.zulubible.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.BillingAdsHandler;
import app.ui.SubscriptionCheckListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Ads, consent and the subscription that removes them, from MainActivity; then the purchase-state rules. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private static final String MONTH = "one_month_subscription";

    @After
    public void emptyTheStandIn() {
        // testPurchases is static and outlives a test, so a purchase left in it would make later
        // start() calls find a paid subscription and hide ads.
        BillingClient.testPurchases.clear();
    }

    @Test
    public void consentInitialisesAdsOnceAndBannersShowWhileUnpaid() {
        MainActivity activity = start().get();
        assertTrue(activity.adsInitialized.get());
        assertEquals(1, ShadowLog.getLogsForTag(activity.logTag).size()); // one dismissal: "null: null"
        TextView banner = activity.findViewById(R.id.adView2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", banner.getText().toString());
    }

    @Test
    public void eachPlanQueriesItsProductAndItsPurchaseFlowEndsUnpaid() {
        MainActivity activity = start().get();
        WelcomeFragment welcome = welcome(activity);
        // The original client is kept so that the wrapper below can pass every call on to it and
        // only record the product ids that go through.
        BillingClient real = welcome.getBillingClient();
        List<String> asked = new ArrayList<>();
        List<String> launched = new ArrayList<>();
        // Built with a null listener, which is never used because launchBillingFlow is overridden:
        // the flow runs on the original client, whose listener receives the USER_CANCELED result.
        welcome.setBillingClient(new BillingClient(null) {
            @Override
            public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
                // Only the first product of each query is recorded, so a query that lists several
                // products still adds one entry.
                asked.add(params.productList.get(0).productId);
                real.queryProductDetailsAsync(params, listener);
            }

            @Override
            public BillingResult launchBillingFlow(Activity a, BillingFlowParams params) {
                launched.add(params.productDetailsParamsList.get(0).productDetails.productId);
                return real.launchBillingFlow(a, params);
            }
        });
        // Each pass opens the subscribe dialog again and clicks one plan button, and the order
        // POSITIVE, NEGATIVE, NEUTRAL is why the recorded ids come out as year, six months, month.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            shadowOf(activity).clickMenuItem(R.id.noAds);
            AlertDialog subscribe = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Subscribe", shadowOf(subscribe).getTitle().toString());
            subscribe.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Continue to pick a plan"
            // Runs the click's posted work so the plan dialog has been shown before
            // getLatestAlertDialog looks for it.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> plans = Arrays.asList("one_year_subscription", "six_month_subscription", MONTH);
        assertEquals(plans, asked);
        assertEquals(plans, launched);
        // Defaults to true, so a missing key also passes; the check is that none of the three
        // cancelled flows wrote false.
        assertTrue(ads(activity).getBoolean("showAds", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView2).getVisibility());
    }

    @Test
    public void aPurchaseFoundOnResumeTurnsTheBannersOffOnTheNextScreen() throws JSONException {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // Defaults to false here, so the flag must really have been written true during start().
        assertTrue(ads(activity).getBoolean("showAds", false));
        BillingClient.testPurchases.add(purchase(MONTH, 1, true));
        // Pausing and resuming makes the activity query purchases again, and the state-1 purchase
        // returned from testPurchases turns showAds off.
        controller.pause().resume();
        assertFalse(ads(activity).getBoolean("showAds", true));
        activity.findViewById(R.id.old_testament).performClick();
        // The next screen's views appear only after navigation has run, so the test waits until
        // adView exists before it reads its visibility.
        waitUntil(() -> activity.findViewById(R.id.adView) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void queriedPurchasesTurnAdsOffOnlyWhenOneIsPurchased() throws JSONException {
        SharedPreferences prefs = ads(start().get());
        List<String> skus = Collections.singletonList(MONTH);
        // In these checks state 1 turns ads off and state 2 does not, and other has a product id
        // outside skus.
        Purchase pending = purchase(MONTH, 2, true), bought = purchase(MONTH, 1, true), other = purchase("other", 1, true);
        // Both listeners must give the same answer for the same four inputs. Only
        // SubscriptionCheckListener takes the product list, so the foreign-product case is checked
        // on it alone, after the loop.
        for (PurchasesResponseListener check : new PurchasesResponseListener[] {new BillingAdsHandler(prefs), new SubscriptionCheckListener(skus, prefs)}) {
            // One state-1 entry is enough to turn ads off, even next to a state-2 entry.
            assertShowAds(false, prefs, check, 0, Arrays.asList(pending, bought));
            assertShowAds(true, prefs, check, 0, Collections.singletonList(pending));
            assertShowAds(true, prefs, check, 0, Collections.emptyList());
            // With response code 6 even a state-1 entry leaves showAds true, so a non-zero code
            // decides the answer regardless of the list.
            assertShowAds(true, prefs, check, 6, Collections.singletonList(bought)); // an error answer
        }
        // A state-1 purchase of a product not in skus leaves ads on.
        assertShowAds(true, prefs, new SubscriptionCheckListener(skus, prefs), 0, Collections.singletonList(other));
    }

    @Test
    public void anUpdatedPurchaseTurnsAdsOffAndIsAcknowledgedOnlyWhenPurchasedAndNotYetAcknowledged() throws JSONException {
        MainActivity activity = start().get();
        WelcomeFragment welcome = welcome(activity);
        SharedPreferences prefs = ads(activity);
        BillingAdsHandler updated = new BillingAdsHandler(welcome);
        // A cancelled update with a null purchase list must not throw.
        updated.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.USER_CANCELED), null);
        // A state-2, unacknowledged purchase neither turns ads off nor requests an
        // acknowledgement.
        updated.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(purchase(MONTH, 2, false)));
        assertTrue(prefs.getBoolean("showAds", false));
        assertEquals(0, acknowledgements());
        // A state-1 purchase that is already acknowledged turns ads off without requesting an
        // acknowledgement, so the count stays 0.
        updated.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(purchase(MONTH, 1, true)));
        assertFalse(prefs.getBoolean("showAds", true));
        assertEquals(0, acknowledgements());
        // An unconnected client: the acknowledgement it is asked for fails and is logged.
        welcome.setBillingClient(BillingClient.newBuilder(activity).setListener(updated).build());
        // A state-1 purchase that is not yet acknowledged is the one case that requests an
        // acknowledgement, and that request shows up as one "operation 3" log line.
        updated.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(purchase(MONTH, 1, false)));
        assertEquals(1, acknowledgements());
    }

    private static void assertShowAds(boolean expected, SharedPreferences prefs, PurchasesResponseListener check, int code, List<Purchase> purchases) {
        // The flag is first set to the opposite of the expected value, and the read below also
        // defaults to the opposite, so the assertion passes only if the listener itself wrote the
        // expected value.
        prefs.edit().putBoolean("showAds", !expected).apply();
        check.onQueryPurchasesResponse(new BillingResult(code), purchases);
        assertEquals(expected, prefs.getBoolean("showAds", !expected));
    }

    private static long acknowledgements() {
        // Counts the log lines tagged BillingClient whose message contains "operation 3", and the
        // count only grows during a test.
        return ShadowLog.getLogsForTag("BillingClient").stream().filter(l -> l.msg.contains("operation 3")).count();
    }

    /**
     * For ("other", 1, true) the JSON is
     * {"productIds":["other"],"purchaseState":1,"purchaseToken":"token-other","acknowledged":true}.
     */
    private static Purchase purchase(String product, int state, boolean acknowledged) throws JSONException {
        return new Purchase("{\"productIds\":[\"" + product + "\"],\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + product + "\",\"acknowledged\":" + acknowledged + "}");
    }

    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Both"
        // Runs the work the click posted so the language choice has taken effect before a test
        // inspects the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static WelcomeFragment welcome(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's child manager holds the current destination, and the cast throws
        // ClassCastException unless the welcome screen is still shown.
        return (WelcomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static SharedPreferences ads(Context context) {
        // Every flag read and write in these tests goes through this "Ads" file.
        return context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
    }
}
