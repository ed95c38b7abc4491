package billingcore;

/** Stand-in for the Google Play Billing library's BillingResult (not served here): a response code and its message. */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
