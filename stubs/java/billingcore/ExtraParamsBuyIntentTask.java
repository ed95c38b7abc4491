package billingcore;

import android.os.Bundle;

/** Stand-in for the Google Play Billing library's buy intent request with extras (not served here); answers as BuyIntentTask. */
public final class ExtraParamsBuyIntentTask extends BuyIntentTask {
    public ExtraParamsBuyIntentTask(BillingClientImpl client, int apiVersion, String itemId, String itemType,
            BillingFlowParams params, Bundle extras) {
        super(client, itemId, itemType, apiVersion);
    }
}
