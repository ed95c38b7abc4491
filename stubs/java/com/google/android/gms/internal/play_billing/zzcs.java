/** Stand-in for the Google Play Billing library's internal protobuf message base zzcs (not served here). */
package com.google.android.gms.internal.play_billing;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzcs {
    private static final Map<Class<?>, zzcs> defaultInstances = new ConcurrentHashMap<>();

    /** The default instance of {@code type}, built once through its no-argument constructor. */
    public static <T extends zzcs> T c(Class<T> type) {
        return type.cast(defaultInstances.computeIfAbsent(type, t -> {
            try {
                Constructor<?> constructor = t.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (zzcs) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No default instance for " + t.getName(), e);
            }
        }));
    }

    /** Answers a request about this message type; request 3 gives its MessageInfo. */
    public abstract Object k(int method, Object arg0, Object arg1);
}
