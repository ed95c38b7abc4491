package com.android.billingclient.api;

import java.util.List;

import billingcore.BillingResult;

/** Stand-in for the Google Play Billing library's PurchasesUpdatedListener, the receiver of purchase flow results (purchases is null when there are none) (not served here). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
