/*
 * Receives Play Billing query callbacks on behalf of a BillingController. onPurchasesResponse
 * passes the returned purchases to the controller's handlePurchases. onProductDetailsResponse
 * first stores the response code in the controller's lastResponseCode. On success it then builds
 * purchase flow parameters for each returned product and, through the controller's
 * BillingClientImpl, submits a buy intent task and starts ProxyBillingActivity with the resulting
 * PendingIntent. A non-zero code, or zero with an empty list, ends in a single
 * BillingController.reportError call. Each failure inside the launch path is logged through
 * BillingLogger and passed to deliverResult, and then the loop moves on to the next product.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billingcore.BillingClientImpl;
import billingcore.BillingFlowParams;
import billingcore.BillingLogger;
import billingcore.BillingResponseCode;
import billingcore.BillingResult;
import billingcore.BuyIntentTask;
import billingcore.ExtraParamsBuyIntentTask;
import billingcore.ProductDetails;
import billingcore.ProductDetailsResponseListener;
import client.BillingClient;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BillingResponseHandler implements ProductDetailsResponseListener {
    /**
     * Selects the branch of onPurchasesResponse: 1 builds the in-app log text and any other value
     * the subscription one. Both branches forward the purchases in the same way.
     */
    public final int kind;
    public final BillingController owner;

    public BillingResponseHandler(BillingController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Copies purchaseList into a HashSet, so a purchase that appears twice (by equals) reaches
     * handlePurchases only once. Both branches pass true as the second argument.
     */
    public void onPurchasesResponse(BillingResult billingResult, List purchaseList) {
        switch (kind) {
            case 1: {
                final BillingController billingController = this.owner;
                Intrinsics.checkNotNullParameter(billingController, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
                HashSet purchases = new HashSet<>();
                purchases.addAll(purchaseList);
                billingController.handlePurchases(purchases, true);
                Intrinsics.stringPlus("queryPurchasesAsync INAPP results: ", purchaseList.size());
                return;
            }
            default: {
                final BillingController billingController = this.owner;
                Intrinsics.checkNotNullParameter(billingController, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
                HashSet purchases = new HashSet<>();
                purchases.addAll(purchaseList);
                billingController.handlePurchases(purchases, true);
                Intrinsics.stringPlus("queryPurchasesAsync SUBS results: ", purchaseList.size());
                return;
            }
        }
    }

    /**
     * The response code is written to lastResponseCode before any branch, so the controller keeps
     * it whatever happens next. Zero with products launches flows; every other outcome falls
     * through to the single reportError call at the end.
     */
    @Override // billingcore.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        BillingController billingController = this.owner;
        Intrinsics.checkNotNullParameter(billingController, "this$0");
        Intrinsics.stringPlus("queryProductDetailsAsync result responseCode:", billingController.lastResponseCode = billingResult.responseCode);
        String message;
        String productId;
        StringBuilder builder;
        if (billingResult.responseCode == 0) {
            // An empty list skips the launch loop and drops to the error report below with the
            // "Something goes wrong" message.
            if (!productDetailsList.isEmpty()) {
                // Launch the purchase flow for each returned product.
                for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
                    // Without an activity there is nothing to start a purchase screen from, so
                    // this product is skipped silently and nothing is reported.
                    Activity activity = billingController.activity;
                    if (activity != null) {
                        Intrinsics.checkNotNullExpressionValue(productDetails, "it");
                        List offers = productDetails.subscriptionOfferDetails;
                        List offerList;
                        ProductDetails.SubscriptionOfferDetails firstOffer;
                        String offerToken;
                        // Take the offer token of the first subscription offer, if there is one.
                        if ((offers == null ? 0 : offers.size()) <= 0 || (offerList = productDetails.subscriptionOfferDetails) == null
                                || (firstOffer = (ProductDetails.SubscriptionOfferDetails) offerList.get(0)) == null
                                || (offerToken = firstOffer.offerToken) == null) {
                            // An empty string means no subscription offer, for example a one-time
                            // product whose subscriptionOfferDetails is null. The length check
                            // below then leaves the builder's token untouched.
                            offerToken = "";
                        }
                        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                        productDetailsParamsBuilder.productDetails = productDetails;
                        // The one-time offer token is set first. When a subscription offer token
                        // also exists, the assignment below overwrites it, so the subscription
                        // token wins.
                        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                            Objects.requireNonNull(productDetails.getOneTimePurchaseOfferDetails());
                            String oneTimeOfferToken = productDetails.getOneTimePurchaseOfferDetails().offerToken;
                            if (oneTimeOfferToken != null) {
                                productDetailsParamsBuilder.offerToken = oneTimeOfferToken;
                            }
                        }
                        if (offerToken.length() != 0) {
                            if (TextUtils.isEmpty(offerToken)) {
                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                            productDetailsParamsBuilder.offerToken = offerToken;
                        }
                        zzaa.zzc(productDetailsParamsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                        if (productDetailsParamsBuilder.productDetails.subscriptionOfferDetails != null) {
                            zzaa.zzc(productDetailsParamsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }
                        // Each pass wraps only the current product in a one-element list. The
                        // validation loops below handle any length and use the first entry as the
                        // reference.
                        List paramsList = CollectionsKt.listOf(new BillingFlowParams.ProductDetailsParams(productDetailsParamsBuilder));
                        ArrayList productDetailsParamsList = new ArrayList<>(paramsList);
                        boolean hasProducts = !productDetailsParamsList.isEmpty();
                        if (!hasProducts) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        // Entry 0 is the reference for product type and package name. A later
                        // entry may differ in type only when its type is play_pass_subs.
                        BillingFlowParams.ProductDetailsParams referenceParams = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(0);
                        for (int i = 0; i < productDetailsParamsList.size(); i++) {
                            BillingFlowParams.ProductDetailsParams otherProductDetailsParams = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(i);
                            if (otherProductDetailsParams == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            // i != 0 skips comparing the reference with itself. Example: with
                            // reference "subs", another entry of "inapp" throws, while another
                            // entry of "play_pass_subs" passes.
                            if (i != 0 && !otherProductDetailsParams.productDetails.productType.equals(referenceParams.productDetails.productType)
                                    && !otherProductDetailsParams.productDetails.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                        // Package names are compared only when neither the reference nor the other
                        // entry is play_pass_subs. Otherwise a mismatch throws.
                        String packageName = referenceParams.productDetails.getPackageName();
                        for (BillingFlowParams.ProductDetailsParams otherProductDetailsParams : (ArrayList<BillingFlowParams.ProductDetailsParams>) productDetailsParamsList) {
                            if (!referenceParams.productDetails.productType.equals("play_pass_subs")
                                    && !otherProductDetailsParams.productDetails.productType.equals("play_pass_subs")
                                    && !packageName.equals(otherProductDetailsParams.productDetails.getPackageName())) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }
                        BillingFlowParams billingFlowParamsBuilder = new BillingFlowParams();
                        // True only when the first product has a non-empty package name. A true
                        // value later forces hasExtraParams to 1, so such a request needs
                        // extraParamsSupported.
                        billingFlowParamsBuilder.hasPackageName = hasProducts
                                && !((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(0)).productDetails.getPackageName().isEmpty();
                        billingFlowParamsBuilder.accountId = null;
                        billingFlowParamsBuilder.obfuscatedProfileId = null;
                        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                        if (hasOldPurchase != 0 && hasExternalTransaction) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // No subscription replacement is requested: the token, proration mode and
                        // transaction id stay unset. As a result, the extras below add none of the
                        // prorationMode, oldSkuPurchaseToken or originalExternalTransactionId
                        // keys.
                        BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                        updateParams.oldPurchaseToken = null;
                        updateParams.prorationMode = 0;
                        updateParams.originalExternalTransactionId = null;
                        billingFlowParamsBuilder.subscriptionUpdateParams = updateParams;
                        billingFlowParamsBuilder.skuDetailsList = new ArrayList<>();
                        billingFlowParamsBuilder.offerPersonalized = false;
                        billingFlowParamsBuilder.productDetailsParamsList = zzai.zzj(productDetailsParamsList);
                        // With no billing client the product is skipped and nothing is logged or
                        // delivered.
                        BillingClient billingClient = billingController.billingClient;
                        if (billingClient != null) {
                            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
                            // If the broadcastManager or its receiver is missing, the flow only
                            // logs LISTENER_MISSING. No deliverResult call is made and no activity
                            // is started.
                            if (billingClientImpl.broadcastManager != null && billingClientImpl.broadcastManager.receiver != null) {
                                BillingResult result;
                                zzga resultLog;
                                // A client that is not ready gets SERVICE_DISCONNECTED. It is
                                // logged and delivered at the bottom of this block.
                                if (!billingClientImpl.isReady()) {
                                    result = BillingResponseCode.SERVICE_DISCONNECTED;
                                    resultLog = BillingLogger.createLog(2, 2, result);
                                } else {
                                    ArrayList skuDetailsList = new ArrayList<>();
                                    skuDetailsList.addAll(billingFlowParamsBuilder.skuDetailsList);
                                    List flowParamsList = billingFlowParamsBuilder.productDetailsParamsList;
                                    SkuDetails sku = (SkuDetails) zzan.zza(skuDetailsList, null);
                                    BillingFlowParams.ProductDetailsParams flowParams = (BillingFlowParams.ProductDetailsParams) zzan.zza(flowParamsList, null);
                                    if (sku != null) {
                                        throw null;
                                    }
                                    ProductDetails flowDetails = flowParams.productDetails;
                                    String itemId = flowDetails.productId;
                                    String itemType = flowDetails.productType;
                                    // Only "subs" products need subscriptionsSupported; any other
                                    // type passes this gate. A "subs" product on a client without
                                    // support falls through to SUBSCRIPTIONS_NOT_SUPPORTED further
                                    // down.
                                    if (!itemType.equals("subs") || billingClientImpl.subscriptionsSupported) {
                                        BillingFlowParams.SubscriptionUpdateParams currentUpdate;
                                        int hasExtraParams;
                                        // hasExtraParams becomes 1 as soon as any one of these
                                        // fields is set or true. For example, a product with a
                                        // package name is enough.
                                        if (billingFlowParamsBuilder.accountId == null && billingFlowParamsBuilder.obfuscatedProfileId == null
                                                && (currentUpdate = billingFlowParamsBuilder.subscriptionUpdateParams).originalExternalTransactionId == null
                                                && currentUpdate.prorationMode == 0 && !billingFlowParamsBuilder.hasPackageName
                                                && !billingFlowParamsBuilder.offerPersonalized) {
                                            hasExtraParams = 0;
                                        } else {
                                            hasExtraParams = 1;
                                        }
                                        int reason;
                                        BillingResult failure;
                                        zzga failureLog;
                                        // The checks run in order, and the first one that fails
                                        // decides the outcome. Each failure sets failure and
                                        // failureLog, which are logged and delivered after the
                                        // chain, and then the loop continues.
                                        if (hasExtraParams != 0 && !billingClientImpl.extraParamsSupported) {
                                            zzb.zzk("BillingClient",
                                                    "Current client doesn't support extra params for buy intent.");
                                            reason = 18;
                                            failure = BillingResponseCode.EXTRA_PARAMS_NOT_SUPPORTED;
                                            failureLog = BillingLogger.createLog(reason, 2, failure);
                                        } else if (skuDetailsList.size() > 1 && !billingClientImpl.multiItemSupported) {
                                            zzb.zzk("BillingClient",
                                                    "Current client doesn't support multi-item purchases.");
                                            reason = 19;
                                            failure = BillingResponseCode.MULTI_ITEM_NOT_SUPPORTED;
                                            failureLog = BillingLogger.createLog(reason, 2, failure);
                                        } else if (flowParamsList.isEmpty() || billingClientImpl.productDetailsSupported) {
                                            int launchReason;
                                            // A break out of this labelled block jumps to the
                                            // failure log right after it, with launchReason and
                                            // failure already set. Success and the early error
                                            // returns use continue instead, skipping that log.
                                            launch: {
                                                int logReason;
                                                Callable task;
                                                // A client with extraParamsSupported gets an extras
                                                // Bundle and the versioned ExtraParamsBuyIntentTask.
                                                // Any other client gets BuyIntentTask, which is
                                                // built without extras.
                                                if (billingClientImpl.extraParamsSupported) {
                                                    boolean pendingPurchases = billingClientImpl.pendingPurchasesEnabled;
                                                    Objects.requireNonNull(billingClientImpl.settings);
                                                    Objects.requireNonNull(billingClientImpl.settings);
                                                    boolean alternativeBilling = billingClientImpl.alternativeBillingEnabled;
                                                    String libraryVersion = billingClientImpl.libraryVersion;
                                                    // Extras sent along with the buy intent request.
                                                    Bundle extras = new Bundle();
                                                    // The library version is written for every request.
                                                    // Most keys below are added only when their value is
                                                    // non-empty or their flag is true.
                                                    extras.putString("playBillingLibraryVersion", libraryVersion);
                                                    int prorationMode = billingFlowParamsBuilder.subscriptionUpdateParams.prorationMode;
                                                    if (prorationMode != 0) {
                                                        extras.putInt("prorationMode", prorationMode);
                                                    }
                                                    if (!TextUtils.isEmpty(billingFlowParamsBuilder.accountId)) {
                                                        extras.putString("accountId", billingFlowParamsBuilder.accountId);
                                                    }
                                                    if (!TextUtils.isEmpty(billingFlowParamsBuilder.obfuscatedProfileId)) {
                                                        extras.putString("obfuscatedProfileId", billingFlowParamsBuilder.obfuscatedProfileId);
                                                    }
                                                    if (billingFlowParamsBuilder.offerPersonalized) {
                                                        extras.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extras.putStringArrayList("skusToReplace",
                                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                                    }
                                                    if (!TextUtils.isEmpty(billingFlowParamsBuilder.subscriptionUpdateParams.oldPurchaseToken)) {
                                                        extras.putString("oldSkuPurchaseToken", billingFlowParamsBuilder.subscriptionUpdateParams.oldPurchaseToken);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extras.putString("oldSkuPurchaseId", null);
                                                    }
                                                    if (!TextUtils.isEmpty(billingFlowParamsBuilder.subscriptionUpdateParams.originalExternalTransactionId)) {
                                                        extras.putString("originalExternalTransactionId",
                                                                billingFlowParamsBuilder.subscriptionUpdateParams.originalExternalTransactionId);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extras.putString("paymentsPurchaseParams", null);
                                                    }
                                                    // Client flags are copied only when true; a false
                                                    // flag leaves the key absent rather than storing
                                                    // false.
                                                    if (pendingPurchases) {
                                                        extras.putBoolean("enablePendingPurchases", true);
                                                    }
                                                    if (alternativeBilling) {
                                                        extras.putBoolean("enableAlternativeBilling", true);
                                                    }
                                                    if (!skuDetailsList.isEmpty()) {
                                                        ArrayList<String> skuTokens = new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        Iterator iterator = skuDetailsList.iterator();
                                                        if (iterator.hasNext()) {
                                                            Objects.requireNonNull((SkuDetails) iterator.next());
                                                            throw null;
                                                        }
                                                        if (!skuTokens.isEmpty()) {
                                                            extras.putStringArrayList("skuDetailsTokens", skuTokens);
                                                        }
                                                        if (skuDetailsList.size() > 1) {
                                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                            if (1 < skuDetailsList.size()) {
                                                                Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                                                throw null;
                                                            }
                                                            extras.putStringArrayList("additionalSkus", additionalSkus);
                                                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                    } else {
                                                        // This branch builds parallel lists from every
                                                        // params entry. offerTokens gets one entry per
                                                        // product even when the token is null, while details
                                                        // tokens and doc ids are added only when non-empty.
                                                        ArrayList<String> additionalSkus = new ArrayList<>(flowParamsList.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(flowParamsList.size() - 1);
                                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                                        ArrayList<String> offerTokens = new ArrayList<>();
                                                        ArrayList<String> docIds = new ArrayList<>();
                                                        for (int index = 0; index < flowParamsList.size(); index++) {
                                                            BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) flowParamsList.get(index);
                                                            ProductDetails details = params.productDetails;
                                                            if (!details.detailsToken.isEmpty()) {
                                                                detailsTokens.add(details.detailsToken);
                                                            }
                                                            offerTokens.add(params.offerToken);
                                                            if (!TextUtils.isEmpty(details.serializedDocId)) {
                                                                docIds.add(details.serializedDocId);
                                                            }
                                                            // Products after index 0 go into additionalSkus and
                                                            // additionalSkuTypes. For example, three products
                                                            // give two entries in each list.
                                                            if (index > 0) {
                                                                additionalSkus.add(((BillingFlowParams.ProductDetailsParams) flowParamsList.get(index)).productDetails.productId);
                                                                additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) flowParamsList.get(index)).productDetails.productType);
                                                            }
                                                        }
                                                        // On this path the offer token list is always
                                                        // present, so the offerTokenSupported check below
                                                        // applies to every product details request.
                                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                        if (!detailsTokens.isEmpty()) {
                                                            extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                        }
                                                        if (!docIds.isEmpty()) {
                                                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                        }
                                                        if (!additionalSkus.isEmpty()) {
                                                            extras.putStringArrayList("additionalSkus", additionalSkus);
                                                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                    }
                                                    // Without offer token support the request stops here
                                                    // with OFFER_TOKEN_NOT_SUPPORTED, before any task is
                                                    // submitted.
                                                    if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientImpl.offerTokenSupported) {
                                                        launchReason = 21;
                                                        failure = BillingResponseCode.OFFER_TOKEN_NOT_SUPPORTED;
                                                        break launch;
                                                    }
                                                    if (sku != null) {
                                                        throw null;
                                                    }
                                                    int packageNameSet;
                                                    // packageNameSet feeds into the API version choice
                                                    // below; it is 1 only when skuPackageName was added.
                                                    if (!TextUtils.isEmpty(flowParams.productDetails.getPackageName())) {
                                                        extras.putString("skuPackageName", flowParams.productDetails.getPackageName());
                                                        packageNameSet = 1;
                                                    } else {
                                                        packageNameSet = 0;
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extras.putString("accountName", null);
                                                    }
                                                    // A PROXY_PACKAGE extra on the activity's intent is
                                                    // forwarded along with that package's versionName.
                                                    // An unknown package stores the fixed text "package
                                                    // not found" instead of failing the launch.
                                                    Intent activityIntent = activity.getIntent();
                                                    if (activityIntent == null) {
                                                        zzb.zzk("BillingClient", "Activity's intent is null.");
                                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                        extras.putString("proxyPackage", proxyPackage);
                                                        try {
                                                            extras.putString("proxyPackageVersion",
                                                                    billingClientImpl.context.getPackageManager()
                                                                    .getPackageInfo(proxyPackage, 0).versionName);
                                                        } catch (PackageManager.NameNotFoundException e) {
                                                            extras.putString("proxyPackageVersion", "package not found");
                                                        }
                                                    }
                                                    // Chooses the API version from what the request
                                                    // needs: 17 for product details, else 15 when a
                                                    // package name was added and is supported, else 9
                                                    // with pending purchases, else 6. For example, one
                                                    // product on a client that reached this line with
                                                    // productDetailsSupported gets 17.
                                                    int apiVersion = billingClientImpl.productDetailsSupported && !flowParamsList.isEmpty() ? 17
                                                            : billingClientImpl.packageNameSupported && packageNameSet != 0 ? 15
                                                            : billingClientImpl.pendingPurchasesEnabled ? 9 : 6;
                                                    // logReason is the reason logged when the buy intent
                                                    // returns an error code. It switches to 23 below
                                                    // when a response bundle is present.
                                                    logReason = 78;
                                                    task = new ExtraParamsBuyIntentTask(billingClientImpl, apiVersion, itemId, itemType,
                                                            billingFlowParamsBuilder, extras);
                                                } else {
                                                    logReason = 80;
                                                    task = new BuyIntentTask(billingClientImpl, itemId, itemType, 3);
                                                }
                                                // The task is submitted with a 5000 ms limit. A null
                                                // future is reported as SERVICE_DISCONNECTED, and
                                                // the loop moves on to the next product.
                                                Future future = billingClientImpl.submit(task, 5000L, null, billingClientImpl.handler);
                                                try {
                                                    if (future == null) {
                                                        BillingResult disconnected = BillingResponseCode.SERVICE_DISCONNECTED;
                                                        billingClientImpl.log(BillingLogger.createLog(25, 2, disconnected));
                                                        billingClientImpl.deliverResult(disconnected);
                                                        continue;
                                                    }
                                                    // Waits up to 5000 ms for the response bundle. A
                                                    // timeout or cancellation maps to SERVICE_TIMEOUT
                                                    // and any other exception to SERVICE_DISCONNECTED;
                                                    // both go through the failure log after the block.
                                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                    int responseCode = zzb.zzb(response, "BillingClient");
                                                    String debugMessage = zzb.zzg(response, "BillingClient");
                                                    // A non-zero code read from the bundle becomes a
                                                    // BillingResult carrying the bundle's debug message.
                                                    // It is logged and delivered, and no activity is
                                                    // started.
                                                    if (responseCode != 0) {
                                                        zzb.zzk("BillingClient",
                                                                "Unable to buy item, Error response code: " + responseCode);
                                                        BillingResult error = BillingResponseCode.newResult(responseCode, debugMessage);
                                                        if (response != null) {
                                                            logReason = 23;
                                                        }
                                                        billingClientImpl.log(BillingLogger.createLog(logReason, 2, error));
                                                        billingClientImpl.deliverResult(error);
                                                        continue;
                                                    }
                                                    Activity launchActivity;
                                                    // On success, the PendingIntent stored under
                                                    // BUY_INTENT is passed to ProxyBillingActivity,
                                                    // which is started from the controller's activity.
                                                    // No result is delivered on this path.
                                                    Intent buyIntent = new Intent(launchActivity = activity,
                                                            ProxyBillingActivity.class);
                                                    buyIntent.putExtra("BUY_INTENT",
                                                            (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                    launchActivity.startActivity(buyIntent);
                                                } catch (TimeoutException | CancellationException e) {
                                                    zzb.zzl("BillingClient",
                                                            "Time out while launching billing flow. Try to reconnect",
                                                            e);
                                                    launchReason = 4;
                                                    failure = BillingResponseCode.SERVICE_TIMEOUT;
                                                    break launch;
                                                } catch (Exception e) {
                                                    zzb.zzl("BillingClient",
                                                            "Exception while launching billing flow. Try to reconnect",
                                                            e);
                                                    launchReason = 5;
                                                    failure = BillingResponseCode.SERVICE_DISCONNECTED;
                                                    break launch;
                                                }
                                                BillingResult launched = BillingResponseCode.OK;
                                                continue;
                                            }
                                            // Reached only by a break out of launch. Both
                                            // launchReason and failure were set right before the
                                            // break.
                                            failureLog = BillingLogger.createLog(launchReason, 2, failure);
                                        } else {
                                            zzb.zzk("BillingClient",
                                                    "Current client doesn't support purchases with ProductDetails.");
                                            reason = 20;
                                            failure = BillingResponseCode.PRODUCT_DETAILS_NOT_SUPPORTED;
                                            failureLog = BillingLogger.createLog(reason, 2, failure);
                                        }
                                        // Shared exit for capability and launch failures: one log
                                        // entry and one deliverResult call for the failed product.
                                        billingClientImpl.log(failureLog);
                                        billingClientImpl.deliverResult(failure);
                                        continue;
                                    }
                                    // Reached when a "subs" product meets a client without
                                    // subscription support.
                                    zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                    result = BillingResponseCode.SUBSCRIPTIONS_NOT_SUPPORTED;
                                    resultLog = BillingLogger.createLog(9, 2, result);
                                }
                                // Logs and delivers either the not-ready result or the
                                // subscriptions-unsupported result chosen above.
                                billingClientImpl.log(resultLog);
                                billingClientImpl.deliverResult(result);
                            } else {
                                billingClientImpl.log(BillingLogger.createLog(12, 2, BillingResponseCode.LISTENER_MISSING));
                            }
                        }
                    }
                }
                return;
            }
            // Reached when the code is zero but no products came back. The message is the code and
            // debug message appended straight after the prefix, with no separator.
            message = new StringBuilder("Ops! Something goes wrong!").append(billingResult.responseCode).append(billingResult.debugMessage).toString();
            // The static productId saved on BillingController identifies the failed request; null
            // becomes an empty string.
            String savedProductId = BillingController.productId;
            productId = savedProductId == null ? "" : savedProductId;
            builder = new StringBuilder();
        } else {
            // Any non-zero code uses this "Query" prefix but otherwise takes the same route to
            // reportError.
            message = new StringBuilder("Ops! Query something goes wrong!").append(billingResult.responseCode).append(billingResult.debugMessage).toString();
            String savedProductId = BillingController.productId;
            productId = savedProductId == null ? "" : savedProductId;
            builder = new StringBuilder();
        }
        // The detail string has the form code:debugMessage; for example, code 6 with the debug
        // message "Error" gives "6:Error".
        builder.append(billingResult.responseCode).append(':');
        // Both error routes share this call and are tagged with the request_product_information
        // event name and the raw response code.
        BillingController.reportError(billingController, message, productId, "-1", builder.append(billingResult.debugMessage).toString(),
                "request_product_information", billingResult.responseCode, false, 64);
    }

}
