/*
 * Runs when a consent form closes: it logs the form's error, then starts the Mobile Ads SDK if
 * consentInformation allows ad requests, unless the activity's flag says ads were already started.
 * consentInformation belongs to the activity and must be assigned before any dismissal.
 */
package app.ui;

import android.util.Log;

import com.obtarel.zulubible.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Both values are null on a clean dismissal, so the warning is still logged and reads
        // "null: null".
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{formError != null ? Integer.valueOf(formError.getErrorCode()) : null, formError != null ? formError.getMessage() : null}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        Log.w(mainActivity.logTag, format);
        ConsentInformation consentInformation = mainActivity.consentInformation;
        if (consentInformation != null) {
            if (consentInformation.canRequestAds()) {
                AtomicBoolean atomicBoolean = mainActivity.adsInitialized;
                if (!atomicBoolean.get()) {
                    // The flag is set before initialize, so a later dismissal on this activity
                    // skips initialization.
                    atomicBoolean.set(true);
                    MobileAds.initialize(mainActivity);
                }
            }
        } else {
            // Reached only if consentInformation was never assigned; this call always throws, so
            // the next line never runs.
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
    }
}
