package app.billing;

import com.android.billingclient.api.BillingResult;

/** Stand-in for Play Billing's log events: one line naming the reason, the operation and the response code. */
public final class LogEventFactory {
    public static String create(int reason, int operation, BillingResult result) {
        return "reason " + reason + ", operation " + operation + ": code " + result.getResponseCode();
    }
}
