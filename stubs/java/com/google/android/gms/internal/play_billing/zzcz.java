/** Stand-in for the Google Play Billing library's internal protobuf list interface zzcz (not served here). */
package com.google.android.gms.internal.play_billing;

import java.util.List;

public interface zzcz<E> extends List<E> {
    /** A mutable copy of this list with room for {@code capacity} elements. */
    zzcz<E> zzd(int capacity);
}
