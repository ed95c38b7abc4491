/** Stand-in for the Google Play Billing library's internal protobuf helper zzda (not served here). */
package com.google.android.gms.internal.play_billing;

public final class zzda {
    /** The shared empty byte array. */
    public static final byte[] zzd = new byte[0];

    private zzda() {
    }
}
