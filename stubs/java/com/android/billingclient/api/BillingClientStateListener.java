package com.android.billingclient.api;

import billingcore.BillingResult;

/** Stand-in for the Google Play Billing library's BillingClientStateListener, the connection callbacks (not served here). */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
