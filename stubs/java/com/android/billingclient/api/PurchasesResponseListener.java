package com.android.billingclient.api;

import java.util.List;

import billingcore.BillingResult;

/** Stand-in for the Google Play Billing library's PurchasesResponseListener, the purchases query callback (not served here). */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
