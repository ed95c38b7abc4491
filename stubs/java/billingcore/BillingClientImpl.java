package billingcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.play_billing.zzga;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import client.BillingClient;

/**
 * Stand-in for the Google Play Billing library's BillingClientImpl (not served here). It answers
 * unpaid: it connects at once with every feature supported, owns no purchases and every purchase
 * flow is cancelled (see ProxyBillingActivity). Callbacks come on the main looper; submitted tasks
 * run on a single background thread.
 */
public final class BillingClientImpl extends BillingClient {
    /** The last client built: ProxyBillingActivity reports the purchase flow's end to it. */
    public static BillingClientImpl last;
    private static Purchase ownedForTest;

    public final Context context;
    public final BillingBroadcastManager broadcastManager;
    public final boolean pendingPurchasesEnabled;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Object settings = new Object();
    public final String libraryVersion = "stand-in";
    public boolean alternativeBillingEnabled;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokenSupported;
    public boolean packageNameSupported;
    private boolean ready;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener, boolean pendingPurchasesEnabled) {
        this.context = context;
        this.broadcastManager = new BillingBroadcastManager(listener);
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
        last = this;
    }

    /** For tests only: the next purchases query finds an unacknowledged PURCHASED purchase of productId. */
    public static void ownForTest(String productId) {
        ownedForTest = new Purchase("GPA.test-" + productId, productId);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        ready = subscriptionsSupported = extraParamsSupported = multiItemSupported = productDetailsSupported
                = offerTokenSupported = packageNameSupported = true;
        handler.post(() -> listener.onBillingSetupFinished(BillingResponseCode.OK));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        BillingResult result = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        List<Purchase> purchases = new ArrayList<>();
        if (ready && ownedForTest != null) {
            purchases.add(ownedForTest);
            ownedForTest = null;
        }
        handler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    @Override
    public void acknowledgePurchase(Purchase purchase, AcknowledgePurchaseResponseListener listener) {
        purchase.acknowledged = true;
        handler.post(() -> listener.onAcknowledgePurchaseResponse(BillingResponseCode.OK));
    }

    @Override
    public void consumeAsync(Purchase purchase, ConsumeResponseListener listener) {
        handler.post(() -> listener.onConsumeResponse(BillingResponseCode.OK, purchase.getPurchaseToken()));
    }

    /**
     * Runs task on the background thread. If it has not finished after timeoutMs, it is cancelled
     * and onTimeout (when given) runs on handler. Null when not connected.
     */
    public Future submit(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (!ready) {
            return null;
        }
        Future future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }

    public void log(zzga entry) {
        Log.d("BillingClient", entry.text);
    }

    /** Hands a purchase flow result to the purchases-updated receiver. */
    public void deliverResult(BillingResult result) {
        broadcastManager.receiver.onPurchasesUpdated(result, null);
    }
}
