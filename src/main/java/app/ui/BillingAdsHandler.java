/*
 * Keeps the "showAds" flag in SharedPreferences in step with the user's purchases, and writes
 * consent-form failures to the log. A purchase query sets the flag from whether any purchase is in
 * state 1. A purchase update consumes each purchase, clears the flag for purchases in state 1 and
 * acknowledges those not yet acknowledged. Its acknowledge listener is a new handler over the same
 * preferences, which clears the flag again when the result code is 0.
 */
package app.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.billing.AcknowledgeCall;
import app.billing.AcknowledgeRequest;
import app.billing.AcknowledgeTimeout;
import app.billing.BillingConnection;
import app.billing.ConsumeCall;
import app.billing.ConsumeRequest;
import app.billing.ConsumeTimeout;
import app.billing.DefaultBillingLogger;
import app.billing.LogEventFactory;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.b_2;
import com.obtarel.zulubible.MainActivity;
import com.obtarel.zulubible.WelcomeFragment;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

// Shared callback for billing, consent and notification work; `owner` is the captured object of each use.
public final class BillingAdsHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener, PurchasesResponseListener, PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, OneSignal.OSNotificationOpenedHandler {
    /**
     * The type of owner depends on which callback runs: SharedPreferences for
     * onQueryPurchasesResponse and onAcknowledgePurchaseResponse, WelcomeFragment for
     * onPurchasesUpdated and notificationOpened, MainActivity for onConsentInfoUpdateFailure. Any
     * other type fails with ClassCastException at the cast.
     */
    public final Object owner;

    public BillingAdsHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        SharedPreferences prefs = (SharedPreferences) owner;
        int unset = WelcomeFragment.UNSET;
        Intrinsics.checkNotNullParameter(prefs, "$prefs");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only code 0 writes. Any other code leaves showAds as it was, so a failed acknowledgement
        // doesn't switch ads back on.
        if (billingResult.getResponseCode() == 0) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("showAds", false).apply();
        }

    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List list) {
        SharedPreferences prefs = (SharedPreferences) owner;
        int unset = WelcomeFragment.UNSET;
        Intrinsics.checkNotNullParameter(prefs, "$prefs");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(list, "purchases");
        int responseCode = result.getResponseCode();
        SharedPreferences.Editor editor;
        if (responseCode == 0) {
            Iterator it = list.iterator();
            // The loop ends in one of two ways. Running off the end of the list stores true.
            // Meeting a purchase with getPurchaseState() == 1 stores false, and the purchases
            // after it are not read.
            do {
                if (!it.hasNext()) {
                    editor = prefs.edit().putBoolean("showAds", true);
                    editor.apply();
                    return;
                }
            } while (((Purchase) it.next()).getPurchaseState() != 1);
            editor = prefs.edit().putBoolean("showAds", false);
            editor.apply();
            return;
        }
        // Every nonzero code, 1 included, ends with showAds set to true. For example, code 6 skips
        // this branch and reaches the write below.
        if (responseCode == 1) {
            prefs.edit().putBoolean("showAds", true).apply();
        }
        editor = prefs.edit().putBoolean("showAds", true);
        editor.apply();
    }

    /**
     * This only acts on code 0 with a non-null list. Each purchase gets a consume request first,
     * whatever getPurchaseState() returns. After that, only purchases with getPurchaseState() == 1
     * clear showAds and may be acknowledged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
        WelcomeFragment this$0 = (WelcomeFragment) owner;
        int unset = WelcomeFragment.UNSET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Intrinsics.checkNotNull(purchase);
                // The "Ads" preferences file is opened in private mode (0) from the fragment's
                // activity, once for each purchase. requireActivity throws if the fragment has no
                // activity.
                SharedPreferences sharedPref = this$0.requireActivity().getSharedPreferences("Ads", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(...)");
                JSONObject json = purchase.c;
                // The token is read from "token", falling back to "purchaseToken" when that key is
                // absent.
                String optString = json.optString("token", json.optString("purchaseToken"));
                if (optString == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeRequest consumeRequest = new ConsumeRequest();
                consumeRequest.purchaseToken = optString;
                // The consume listener ignores its arguments, so the outcome of a consume never
                // changes showAds.
                ConsumeResponseListener consumeListener = (consumeResult, purchaseToken) -> { };
                // billingClient is a late-initialized field. Reading it while unset throws instead
                // of going on.
                BillingConnection billingClient = (BillingConnection) this$0.billingClient;
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                // When the client is not ready, nothing is submitted. The result is logged and
                // passed to the consume listener together with the token.
                if (!billingClient.isReady()) {
                    BillingResult notReady = b_2.j;
                    ((DefaultBillingLogger) billingClient.logger).log(LogEventFactory.create(2, 4, notReady));
                    consumeListener.onConsumeResponse(notReady, consumeRequest.purchaseToken);
                } else if (billingClient.executeAsync(new ConsumeCall(billingClient, consumeRequest, consumeListener, 0), 30000L, new ConsumeTimeout(billingClient, consumeListener, consumeRequest), billingClient.getHandler()) == null) {
                    BillingResult connectionResult = billingClient.getConnectionResult();
                    ((DefaultBillingLogger) billingClient.logger).log(LogEventFactory.create(25, 4, connectionResult));
                    consumeListener.onConsumeResponse(connectionResult, consumeRequest.purchaseToken);
                }
                // The flag is cleared whatever the consume or acknowledge outcome is. So a
                // purchase in state 1 hides ads even if acknowledging it later fails.
                if (purchase.getPurchaseState() == 1) {
                    sharedPref.edit().putBoolean("showAds", false).apply();
                    JSONObject purchaseJson = purchase.c;
                    // A missing "acknowledged" key counts as true. For example, JSON without that
                    // key skips acknowledging, and only a purchase with "acknowledged": false goes
                    // on.
                    if (!purchaseJson.optBoolean("acknowledged", true)) {
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeRequest acknowledgeRequest = new AcknowledgeRequest();
                        acknowledgeRequest.purchaseToken = purchaseToken;
                        BillingConnection billingClient2 = (BillingConnection) this$0.billingClient;
                        if (billingClient2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        // The result of the acknowledge call goes to this new handler over the
                        // same preferences. Its onAcknowledgePurchaseResponse does the preference
                        // write.
                        BillingAdsHandler acknowledgeListener = new BillingAdsHandler(sharedPref);
                        // The checks run in order: readiness, then an empty token, then
                        // acknowledge support, then submission. The first check that fails logs
                        // its result, passes it to the listener and stops.
                        if (!billingClient2.isReady()) {
                            BillingResult notReady = b_2.j;
                            ((DefaultBillingLogger) billingClient2.logger).log(LogEventFactory.create(2, 3, notReady));
                            acknowledgeListener.onAcknowledgePurchaseResponse(notReady);
                        } else if (TextUtils.isEmpty(acknowledgeRequest.purchaseToken)) {
                            zzb.zzl("BillingClient", "Please provide a valid purchase token.");
                            DefaultBillingLogger logger = (DefaultBillingLogger) billingClient2.logger;
                            BillingResult invalidToken = b_2.g;
                            logger.log(LogEventFactory.create(26, 3, invalidToken));
                            acknowledgeListener.onAcknowledgePurchaseResponse(invalidToken);
                        } else if (!billingClient2.acknowledgeSupported) {
                            DefaultBillingLogger logger2 = (DefaultBillingLogger) billingClient2.logger;
                            BillingResult unsupported = b_2.b;
                            logger2.log(LogEventFactory.create(27, 3, unsupported));
                            acknowledgeListener.onAcknowledgePurchaseResponse(unsupported);
                        } else if (billingClient2.executeAsync(new AcknowledgeCall(billingClient2, acknowledgeRequest, acknowledgeListener, 1), 30000L, new AcknowledgeTimeout(billingClient2, acknowledgeListener), billingClient2.getHandler()) == null) {
                            BillingResult connectionResult2 = billingClient2.getConnectionResult();
                            ((DefaultBillingLogger) billingClient2.logger).log(LogEventFactory.create(25, 3, connectionResult2));
                            acknowledgeListener.onAcknowledgePurchaseResponse(connectionResult2);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The error is logged as a warning under the activity's log tag, formatted as code and
        // message. For example, code 2 with message "timeout" gives "2: timeout".
        MainActivity this$0 = (MainActivity) owner;
        int defaultValue = MainActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        Log.w(this$0.logTag, format);
    }

    // Opening a notification only opens the app; nothing more is done with it.
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
    }
}
