/*
 * Starts the remove-ads purchase for a WebFragment by preparing its BillingController and querying
 * product details for the in-app product pp_ads_remove. It records the product and request state
 * on the controller and stops with reportError when the stored response code is 3. Otherwise it
 * reconnects the billing client if the client is missing or not ready. If the client is then
 * ready, it builds a QueryProductDetailsParams and submits it to BillingClientImpl. The result,
 * success or failure, goes to a BillingResponseHandler bound to the controller, so the next
 * purchase step happens in that listener.
 */
package app.ads;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.HashSet;

import billing.BillingController;
import billing.BillingResponseHandler;
import billingcore.BillingClientImpl;
import billingcore.BillingLogger;
import billingcore.BillingResponseCode;
import billingcore.BillingResult;
import billingcore.ProductDetailsQueryTask;
import billingcore.ProductDetailsQueryTimeout;
import billingcore.QueryProductDetailsParams;
import client.BillingClient;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveAdsHandler extends Lambda implements Function0 {
    public final WebFragment fragment;

    public RemoveAdsHandler(WebFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // With no controller on the fragment, nothing happens.
        BillingController billingController = this.fragment.billingController;
        if (billingController != null) {
            Boolean isReady = null;
            // productId, requestId and requestToken are static, so every BillingController shares
            // them; requestId takes this controller's hashCode.
            BillingController.productId = "pp_ads_remove";
            billingController.loading = true;
            BillingController.requestId = billingController.hashCode();
            BillingController.requestToken = "";
            int responseCode = billingController.responseCode;
            // Response code 3 is Play Billing's BILLING_UNAVAILABLE; in that case the flow stops
            // before any connection attempt, passing that same text for every string argument of
            // reportError.
            if (responseCode == 3) {
                BillingController.reportError(billingController, "BILLING_UNAVAILABLE", "BILLING_UNAVAILABLE", "BILLING_UNAVAILABLE", "BILLING_UNAVAILABLE", "BILLING_UNAVAILABLE", responseCode, false, 64);
            } else {
                // When there is no client, or it is not ready, the client is cleared and
                // connect() is called.
                if (billingController.billingClient != null) {
                    BillingClient currentClient = billingController.billingClient;
                    Intrinsics.checkNotNull(currentClient);
                    if (!currentClient.isReady()) {
                        // Clearing the field first means connect() starts with no client.
                        billingController.billingClient = null;
                        billingController.connect();
                    }
                } else {
                    billingController.billingClient = null;
                    billingController.connect();
                }
                // Readiness is read right after connect() returns; a client that exists but is not
                // ready yet skips the query on this call.
                BillingClient billingClient = billingController.billingClient;
                if (billingClient != null) {
                    isReady = billingClient.isReady();
                }
                Intrinsics.checkNotNull(isReady);
                if (isReady) {
                    // The list holds one non-null id, so the loop builds a single inapp product,
                    // and the null, empty and same-type checks below always pass here.
                    Iterable productIds = CollectionsKt.listOf("pp_ads_remove");
                    ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
                    for (String productId : (Iterable<String>) productIds) {
                        QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                        productBuilder.productId = productId;
                        productBuilder.productType = "inapp";
                        if (productId == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        }
                        products.add(new QueryProductDetailsParams.Product(productBuilder));
                    }
                    QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
                    if (products.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    HashSet<Object> productTypes = new HashSet<>();
                    for (QueryProductDetailsParams.Product product : products) {
                        // play_pass_subs products are left out of the type count, so they may be
                        // mixed with one other type.
                        if (!"play_pass_subs".equals(product.productType)) {
                            productTypes.add(product.productType);
                        }
                    }
                    if (productTypes.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    paramsBuilder.productList = zzai.zzj(products);
                    Intrinsics.stringPlus("queryProductDetailsAsync for ", "inapp");
                    BillingClient queryClient = billingController.billingClient;
                    if (queryClient != null) {
                        QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
                        BillingResponseHandler listener = new BillingResponseHandler(billingController, 0);
                        // The cast requires the client to be a BillingClientImpl; any other
                        // BillingClient would throw ClassCastException.
                        BillingClientImpl clientImpl = (BillingClientImpl) queryClient;
                        BillingResult result;
                        ArrayList productDetails;
                        // Each failure path here passes a result and an empty list to the listener
                        // at once. When submit(...) returns non-null, nothing is reported in this
                        // method.
                        if (!clientImpl.isReady()) {
                            result = BillingResponseCode.SERVICE_DISCONNECTED;
                            // Each failure is also logged; across the three paths only the first
                            // createLog number differs.
                            clientImpl.log(BillingLogger.createLog(2, 7, result));
                            productDetails = new ArrayList<>();
                            listener.onProductDetailsResponse(result, productDetails);
                        } else if (!clientImpl.productDetailsSupported) {
                            zzb.zzk("BillingClient", "Querying product details is not supported.");
                            BillingResult unsupported = BillingResponseCode.PRODUCT_DETAILS_NOT_SUPPORTED;
                            clientImpl.log(BillingLogger.createLog(20, 7, unsupported));
                            listener.onProductDetailsResponse(unsupported, new ArrayList<>());
                        } else if (clientImpl.submit(new ProductDetailsQueryTask(clientImpl, params, listener, 2), 30000L, new ProductDetailsQueryTimeout(clientImpl, listener, 1), clientImpl.handler) == null) {
                            result = BillingResponseCode.SERVICE_DISCONNECTED;
                            clientImpl.log(BillingLogger.createLog(25, 7, result));
                            productDetails = new ArrayList<>();
                            listener.onProductDetailsResponse(result, productDetails);
                        }
                    }
                }
                System.currentTimeMillis();
            }
        }
        return Unit.INSTANCE;
    }
}
