package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Stand-in for Play Billing's internal logger, as BillingAdsHandler calls it: zzl logs a warning. */
public final class zzb {
    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
