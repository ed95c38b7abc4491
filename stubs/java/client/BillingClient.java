/*
 * Builds every client as billingcore.BillingClientImpl, and unlike the library, build() accepts a
 * missing purchases-updated listener instead of throwing.
 */
package client;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import billingcore.BillingClientImpl;

/** Stand-in for the Google Play Billing library's BillingClient (not served here): the client's calls and its builder. */
public abstract class BillingClient {
    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    /** productType is "inapp" or "subs". */
    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);

    public abstract void acknowledgePurchase(Purchase purchase, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(Purchase purchase, ConsumeResponseListener listener);

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            return new BillingClientImpl(context, listener, pendingPurchases);
        }
    }
}
