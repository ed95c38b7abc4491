package billingcore;

import com.android.billingclient.api.PurchasesUpdatedListener;

/** Stand-in for the Google Play Billing library's broadcast manager (not served here): holds the purchases-updated receiver. */
public final class BillingBroadcastManager {
    public final PurchasesUpdatedListener receiver;

    public BillingBroadcastManager(PurchasesUpdatedListener receiver) {
        this.receiver = receiver;
    }
}
