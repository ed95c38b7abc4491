package billingcore;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Google Play Billing library's buy intent request (not served here): answers
 * RESPONSE_CODE 0 with a BUY_INTENT for the item.
 */
public class BuyIntentTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String itemId;

    public BuyIntentTask(BillingClientImpl client, String itemId, String itemType, int apiVersion) {
        this.client = client;
        this.itemId = itemId;
    }

    @Override
    public Bundle call() {
        Intent purchaseScreen = new Intent("billing.PURCHASE").putExtra("itemId", itemId);
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.context, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
        return response;
    }
}
