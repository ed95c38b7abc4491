package com.android.billingclient.api;

import billingcore.BillingResult;

/** Stand-in for the Google Play Billing library's AcknowledgePurchaseResponseListener, the acknowledge callback (not served here). */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
