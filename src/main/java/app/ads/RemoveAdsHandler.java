package app.ads;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.HashSet;

import billing.BillingController;
import billing.BillingResponseHandler;
import r0.b_2;
import r0.e_2;
import r0.j_2;
import r0.m_2;
import r0.q_2;
import r0.v_2;
import r0.x_2;

/**
 * Starts a purchase of "pp_ads_remove". It records request state, reconnects the billing client
 * when needed and queries the product details.
 */
public final class RemoveAdsHandler extends e6.f_2 implements d6.a_2 {
    public final WebFragment fragment;

    public RemoveAdsHandler(WebFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        BillingController billingController = this.fragment.billingController;
        if (billingController != null) {
            Boolean isReady = null;
            // the value read here is not used
            BillingController current = BillingController.instance;
            // These static fields are set before any check, so they describe this request even
            // when billing is unavailable.
            BillingController.productId = "pp_ads_remove";
            billingController.loading = true;
            BillingController.requestId = billingController.hashCode();
            BillingController.requestToken = "";
            int responseCode = billingController.responseCode;
            // 3 is the Play Billing BILLING_UNAVAILABLE code. It is reported straight away and no
            // connection is attempted.
            if (responseCode == 3) {
                BillingController.reportResult$default(billingController, "BILLING_UNAVAILABLE", "BILLING_UNAVAILABLE", "BILLING_UNAVAILABLE", "BILLING_UNAVAILABLE", "BILLING_UNAVAILABLE", responseCode, false, 64);
            } else {
                // When there is no client, or its c() returns false, the client is cleared and
                // connect() is called.
                if (billingController.billingClient != null) {
                    h.c_2 currentClient = billingController.billingClient;
                    x3.e_2.i(currentClient);
                    if (!currentClient.c()) {
                        billingController.billingClient = null;
                        billingController.connect();
                    }
                } else {
                    billingController.billingClient = null;
                    billingController.connect();
                }
                // The field is read again because connect() may have run above.
                h.c_2 billingClient = billingController.billingClient;
                if (billingClient != null) {
                    isReady = billingClient.c();
                }
                x3.e_2.i(isReady);
                if (isReady) {
                    // A single product id of type "inapp". The checks below require a non-null id,
                    // a non-empty list and one product type.
                    Iterable productIds = androidx.appcompat.widget.f_2.h0("pp_ads_remove");
                    ArrayList<j_2.b_2> products = new ArrayList<>();
                    for (String productId : (Iterable<String>) productIds) {
                        j_2.b_2.a_2 productBuilder = new j_2.b_2.a_2();
                        productBuilder.a = productId;
                        productBuilder.b = "inapp";
                        if (productId == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        }
                        products.add(new j_2.b_2(productBuilder));
                    }
                    j_2.a_2 paramsBuilder = new j_2.a_2();
                    if (products.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    HashSet<Object> productTypes = new HashSet<>();
                    for (j_2.b_2 product : products) {
                        // "play_pass_subs" is not counted, so it may sit alongside one other type.
                        if (!"play_pass_subs".equals(product.b)) {
                            productTypes.add(product.b);
                        }
                    }
                    if (productTypes.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    paramsBuilder.a = zzai.zzj(products);
                    x3.e_2.s("queryProductDetailsAsync for ", "inapp");
                    h.c_2 queryClient = billingController.billingClient;
                    if (queryClient != null) {
                        j_2 params = new j_2(paramsBuilder);
                        BillingResponseHandler listener = new BillingResponseHandler(billingController, 0);
                        b_2 clientImpl = (b_2) queryClient;
                        e_2 result;
                        ArrayList productDetails;
                        // Each failure path here passes a result and an empty list to the listener
                        // at once. When k(...) returns non-null, nothing is reported in this
                        // method.
                        if (!clientImpl.c()) {
                            result = x_2.j;
                            clientImpl.l(v_2.a(2, 7, result));
                            productDetails = new ArrayList<>();
                            listener.a(result, productDetails);
                        } else if (!clientImpl.s) {
                            zzb.zzk("BillingClient", "Querying product details is not supported.");
                            e_2 unsupported = x_2.r;
                            clientImpl.l(v_2.a(20, 7, unsupported));
                            listener.a(unsupported, new ArrayList<>());
                        } else if (clientImpl.k(new q_2(clientImpl, params, listener, 2), 30000L, new m_2(clientImpl, listener, 1), clientImpl.f()) == null) {
                            result = clientImpl.h();
                            clientImpl.l(v_2.a(25, 7, result));
                            productDetails = new ArrayList<>();
                            listener.a(result, productDetails);
                        }
                    }
                }
                System.currentTimeMillis();
            }
        }
        return x5.f_2.a;
    }
}
