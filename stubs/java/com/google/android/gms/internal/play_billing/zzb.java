package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Google Play Billing library's internal zzb (not served here): logging and response Bundle reading. */
public final class zzb {
    /** The RESPONSE_CODE of a response; 6 (ERROR) when there is no Bundle or no code. */
    public static int zzb(Bundle response, String tag) {
        return response == null ? 6 : response.getInt("RESPONSE_CODE", 6);
    }

    /** The DEBUG_MESSAGE of a response, or "". */
    public static String zzg(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
