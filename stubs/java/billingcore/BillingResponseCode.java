/*
 * Shared BillingResult constants: every -2 result is the library's FEATURE_NOT_SUPPORTED, told
 * apart only by debugMessage, and 5 is DEVELOPER_ERROR.
 */
package billingcore;

/** Stand-in for the Google Play Billing library's ready-made BillingResults (not served here), with the library's codes. */
public final class BillingResponseCode {
    public static final BillingResult OK = newResult(0, "");
    public static final BillingResult USER_CANCELED = newResult(1, "User canceled.");
    public static final BillingResult SERVICE_DISCONNECTED = newResult(-1, "Service disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = newResult(-3, "Timeout communicating with service.");
    public static final BillingResult LISTENER_MISSING = newResult(5, "No listener for purchases updates.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = newResult(-2, "Subscriptions are not supported.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = newResult(-2, "Extra params are not supported.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = newResult(-2, "Multi-item purchases are not supported.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = newResult(-2, "Product details are not supported.");
    public static final BillingResult OFFER_TOKEN_NOT_SUPPORTED = newResult(-2, "Offer tokens are not supported.");

    public static BillingResult newResult(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
