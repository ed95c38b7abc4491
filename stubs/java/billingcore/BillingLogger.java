package billingcore;

import com.google.android.gms.internal.play_billing.zzga;

/** Stand-in for the Google Play Billing library's log entry factory (not served here). */
public final class BillingLogger {
    /** reason: why it failed; operation: which call (2 is the purchase flow, 7 the details query). */
    public static zzga createLog(int reason, int operation, BillingResult result) {
        return new zzga("reason " + reason + ", operation " + operation + ": " + result.responseCode + " " + result.debugMessage);
    }
}
