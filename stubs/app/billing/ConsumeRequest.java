package app.billing;

/** Stand-in for Play Billing's consume request: the purchase token to consume. */
public final class ConsumeRequest {
    public String purchaseToken;
}
