package com.google.android.gms.internal.play_billing;

/** Stand-in for the Google Play Billing library's internal zzaa (not served here): a not-null precondition. */
public final class zzaa {
    public static void zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
