/*
 * Handles the results of acknowledging or consuming one purchase for a BillingController. Both
 * callbacks split in the same three ways. Code zero completes the purchase through
 * completePurchase with the fixed id pp_ads_remove. Any other code except -1 reports a
 * confirm_purchase error. A code of -1 either reconnects via startConnection or, once the
 * controller's retryCount has reached three, reports a SERVICE_DISCONNECTED error.
 */
package billing;

import com.android.billingclient.api.Purchase;

import billingcore.BillingResult;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseConsumeListener {
    public final BillingController owner;
    public final Purchase purchase;

    public PurchaseConsumeListener(BillingController owner, Purchase purchase) {
        this.owner = owner;
        this.purchase = purchase;
    }

    /**
     * The purchase is fixed at construction, so each listener instance serves exactly one
     * purchase.
     */
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        final BillingController billingController = this.owner;
        final Purchase it = this.purchase;
        Intrinsics.checkNotNullParameter(billingController, "this$0");
        Intrinsics.checkNotNullParameter(it, "$it");
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("handleConsumablePurchasesAsync acknowledgePurchase responseCode:", billingController.lastResponseCode), "info");
        String s = "";
        // -1 skips to the reconnect logic below. Of the remaining codes, only zero counts as
        // success.
        if (billingResult.responseCode != -1) {
            if (billingResult.responseCode != 0) {
                String message = new StringBuilder("Ops! Something goes wrong!").append(billingResult.responseCode).append(billingResult.debugMessage).toString();
                String purchaseId = it.a();
                StringBuilder builder = new StringBuilder();
                builder.append(billingResult.responseCode).append(':');
                // The detail string is code:debugMessage. The value from it.a() is passed as the
                // fourth argument, with an empty string when it is null.
                BillingController.reportError(billingController, message, "pp_ads_remove", purchaseId == null ? s : purchaseId, builder.append(billingResult.debugMessage).toString(), "confirm_purchase", billingResult.responseCode, false, 64);
                return;
            }
            String package_6 = "pp_ads_remove";
            billingController.completePurchase(it, package_6);
            return;
        }
        // Service disconnected: reconnect up to three times before reporting the failure.
        if (billingController.retryCount >= 3) {
            String message = new StringBuilder("Ops! SERVICE_DISCONNECTED").append(billingResult.responseCode).append(billingResult.debugMessage).toString();
            String purchaseId = it.a();
            StringBuilder builder = new StringBuilder();
            builder.append(billingResult.responseCode).append(':');
            BillingController.reportError(billingController, message, "pp_ads_remove", purchaseId == null ? s : purchaseId, builder.append(billingResult.debugMessage).toString(), "SERVICE_DISCONNECTED", billingResult.responseCode, false, 64);
            return;
        }
        // retryCount lives on the controller, so acknowledge and consume retries share one count.
        // With no reset in between, the first three disconnects reconnect and the fourth reports.
        int n = billingController.retryCount;
        billingController.retryCount = n + 1;
        billingController.startConnection();
    }

    /**
     * Follows the same split as onAcknowledgePurchaseResponse. purchaseToken is only null-checked
     * and placed into the log text.
     */
    public void onConsumeResponse(BillingResult billingResult, final String purchaseToken) {
        final BillingController billingController = this.owner;
        final Purchase it = this.purchase;
        Intrinsics.checkNotNullParameter(billingController, "this$0");
        Intrinsics.checkNotNullParameter(it, "$it");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter("handleConsumablePurchasesAsync billingResult.responseCode:" + billingResult.responseCode + " purchaseToken:" + purchaseToken, "info");
        int i = -1;
        String PackageName = "";
        if (billingResult.responseCode != i) {
            if (billingResult.responseCode != 0) {
                Intrinsics.stringPlus("handleConsumablePurchasesAsync ", billingResult.debugMessage);
                String message = "Ops! Something goes wrong!" + billingResult.responseCode + billingResult.debugMessage;
                String purchaseId = it.a();
                StringBuilder builder = new StringBuilder();
                builder.append(billingResult.responseCode).append(':');
                BillingController.reportError(billingController, message, "pp_ads_remove", purchaseId != null ? purchaseId : PackageName, builder.append(billingResult.debugMessage).toString(), "confirm_purchase", billingResult.responseCode, false, 64);
                return;
            }
            String string = "pp_ads_remove";
            billingController.completePurchase(it, string);
            return;
        }
        // Service disconnected: reconnect up to three times before reporting the failure.
        if (billingController.retryCount >= 3) {
            String message = new StringBuilder("Ops! SERVICE_DISCONNECTED").append(billingResult.responseCode).append(billingResult.debugMessage).toString();
            String PackageName2 = "pp_ads_remove";
            // Prepending an empty string leaves the text as "pp_ads_remove", so the reported id
            // matches the other error path.
            String PackageName3 = Intrinsics.stringPlus("", PackageName2);
            String purchaseId = it.a();
            StringBuilder builder = new StringBuilder();
            builder.append(billingResult.responseCode).append(':');
            BillingController.reportError(billingController, message, PackageName3, purchaseId != null ? purchaseId : PackageName, builder.append(billingResult.debugMessage).toString(), "SERVICE_DISCONNECTED", billingResult.responseCode, false, 64);
            return;
        }
        int n = billingController.retryCount;
        billingController.retryCount = n + 1;
        billingController.startConnection();
    }

}
