package com.android.billingclient.api;

/** Stand-in for the Google Play Billing library's SkuDetails (not served here): only ever used as a type. */
public final class SkuDetails {
}
