package app.billing;

import android.util.Log;

/** Stand-in for Play Billing's event logger: writes the event to the log. */
public final class DefaultBillingLogger {
    public void log(String event) {
        Log.w("BillingClient", event);
    }
}
