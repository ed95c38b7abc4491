/**
 * Stand-in for the OpenMediation ad SDK's OmAds entry point (not served here). init with an app key
 * marks the SDK initialized and reports success; an empty key is reported as an error.
 */
package com.openmediation.sdk;

import android.app.Activity;

import com.openmediation.sdk.utils.error.Error;

public final class OmAds {
    public enum AD_TYPE { NONE }

    private static volatile boolean initialized;

    public static void init(InitConfiguration configuration, InitCallback callback) {
        String appKey = configuration.getAppKey();
        if (appKey == null || appKey.isEmpty()) {
            callback.onError(new Error(1, "Init failed: empty app key"));
            return;
        }
        initialized = true;
        callback.onSuccess();
    }

    /** True once init succeeded; ad loads before that fail. */
    public static boolean isInit() {
        return initialized;
    }

    /** The stand-in has no running ads to pause. */
    public static void onPause(Activity activity) {
    }

    /** The stand-in has no running ads to resume. */
    public static void onResume(Activity activity) {
    }
}
