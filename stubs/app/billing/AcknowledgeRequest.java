package app.billing;

/** Stand-in for Play Billing's acknowledge request: the purchase token to acknowledge. */
public final class AcknowledgeRequest {
    public String purchaseToken;
}
