package billing;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ads.DonationCheckCallback;
import app.ads.WebFragment;
import app.toast.ToastRunnable;
import app.util.StatusBarUtils;
import billingcore.BillingResult;
import client.BillingClient;

/**
 * Google Play billing for the web screen: connects, finds purchases made before, and finishes
 * purchases so the bought product is kept. It is the client's purchases-updated receiver.
 */
public final class BillingController implements BillingClientStateListener, PurchasesUpdatedListener {
    public static String productId;
    public static int requestId;
    public static String requestToken;
    public boolean loading;
    public int responseCode;
    public int lastResponseCode;
    public int retryCount;
    public BillingClient billingClient;
    public Activity activity;

    public BillingController(Activity activity) {
        this.activity = activity;
    }

    public void connect() {
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        new BackgroundTask(this, 0).run();
    }

    public void start() {
        billingClient.startConnection(this);
    }

    /** Connects unless already connected; onBillingSetupFinished then queries purchases. */
    public void startConnection() {
        if (!billingClient.isReady()) {
            start();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        new BackgroundTask(this, 1).run();
    }

    public void queryPurchases() {
        billingClient.queryPurchasesAsync("inapp", new BillingResponseHandler(this, 1)::onPurchasesResponse);
        billingClient.queryPurchasesAsync("subs", new BillingResponseHandler(this, 2)::onPurchasesResponse);
    }

    /**
     * A purchased, unacknowledged purchase is acknowledged when found by a query and consumed when
     * it comes from a purchase flow; an acknowledged one is completed at once. Pending ones wait.
     */
    public void handlePurchases(Set purchases, boolean fromQuery) {
        for (Purchase purchase : (Set<Purchase>) purchases) {
            if (purchase.getPurchaseState() != 1) {
                continue;
            }
            if (purchase.isAcknowledged()) {
                completePurchase(purchase, purchase.getProducts().get(0));
            } else if (fromQuery) {
                billingClient.acknowledgePurchase(purchase, new PurchaseConsumeListener(this, purchase)::onAcknowledgePurchaseResponse);
            } else {
                billingClient.consumeAsync(purchase, new PurchaseConsumeListener(this, purchase)::onConsumeResponse);
            }
        }
    }

    /** Keeps productId as bought and re-runs the web screen's donation check as paid. */
    public void completePurchase(Purchase purchase, String productId) {
        Log.i("BillingController", "purchase " + purchase.a() + " completed: " + productId);
        StatusBarUtils.INSTANCE.putString(productId, "true");
        loading = false;
        activity.runOnUiThread(() -> {
            Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(com.casual.pok.game.R.id.container);
            if (fragment instanceof WebFragment) {
                new DonationCheckCallback((WebFragment) fragment).onReceiveValue("true");
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode == 0 && purchases != null) {
            handlePurchases(new HashSet<>(purchases), false);
            return;
        }
        reportError(this, "Ops! Something goes wrong!" + billingResult.responseCode + billingResult.debugMessage,
                productId == null ? "" : productId, "-1", billingResult.responseCode + ":" + billingResult.debugMessage,
                "launch_billing_flow", billingResult.responseCode, false, 64);
    }

    /** Ends loading and logs the failure; shows message as a Toast when toast is set (bit 64 of defaults: toast defaults to true). */
    public static void reportError(BillingController controller, String message, String productId, String purchaseId, String detail,
            String stage, int code, boolean toast, int defaults) {
        if ((defaults & 64) != 0) {
            toast = true;
        }
        controller.loading = false;
        Log.w("BillingController", stage + " " + code + " product " + productId + " purchase " + purchaseId + ": " + detail);
        if (toast) {
            MainThreadHelper.mainHandler.post(new ToastRunnable(message, 2));
        }
    }
}
