package com.google.android.gms.internal.play_billing;

import java.util.List;

/** Stand-in for the Google Play Billing library's internal zzan (not served here): first item or a fallback. */
public final class zzan {
    public static Object zza(List items, Object fallback) {
        return items.isEmpty() ? fallback : items.get(0);
    }
}
