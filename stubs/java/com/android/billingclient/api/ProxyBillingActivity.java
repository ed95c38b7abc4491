package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import billingcore.BillingClientImpl;
import billingcore.BillingResponseCode;

/**
 * Stand-in for the Google Play Billing library's ProxyBillingActivity (not served here). There is
 * no Play Store to show the BUY_INTENT, so every purchase flow ends as USER_CANCELED.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingClientImpl.last.deliverResult(BillingResponseCode.USER_CANCELED);
        finish();
    }
}
