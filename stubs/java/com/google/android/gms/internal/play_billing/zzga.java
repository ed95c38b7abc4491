package com.google.android.gms.internal.play_billing;

/** Stand-in for the Google Play Billing library's internal zzga (not served here): one billing log entry. */
public final class zzga {
    public final String text;

    public zzga(String text) {
        this.text = text;
    }
}
