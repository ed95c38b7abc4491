package com.android.billingclient.api;

import billingcore.BillingResult;

/** Stand-in for the Google Play Billing library's ConsumeResponseListener, the consume callback (not served here). */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
