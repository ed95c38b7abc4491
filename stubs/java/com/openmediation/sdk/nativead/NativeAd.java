/**
 * Stand-in for the OpenMediation ad SDK's NativeAd (not served here). A load posts a placeholder
 * AdInfo for the placement to that placement's listeners on the main thread, or a load error when
 * the SDK is not initialized.
 */
package com.openmediation.sdk.nativead;

import android.os.Handler;
import android.os.Looper;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NativeAd {
    private static final Map<String, List<NativeAdListener>> listeners = new HashMap<>();
    private static final Map<AdInfo, NativeAdView> registeredViews = new HashMap<>();

    private NativeAd() {
    }

    public static synchronized void addAdListener(String placementId, NativeAdListener listener) {
        listeners.computeIfAbsent(placementId, id -> new ArrayList<>()).add(listener);
    }

    public static synchronized void removeAdListener(String placementId, NativeAdListener listener) {
        List<NativeAdListener> list = listeners.get(placementId);
        if (list != null) {
            list.remove(listener);
        }
    }

    public static void loadAd(String placementId) {
        boolean ready = OmAds.isInit();
        new Handler(Looper.getMainLooper()).post(() -> {
            AdInfo adInfo = ready ? new AdInfo(placementId) : null;
            for (NativeAdListener listener : listenersOf(placementId)) {
                if (ready) {
                    listener.onNativeAdLoaded(placementId, adInfo);
                } else {
                    listener.onNativeAdLoadFailed(placementId, new Error(2, "Load failed: SDK not initialized"));
                }
            }
        });
    }

    public static synchronized void registerNativeAdView(String placementId, NativeAdView view, AdInfo adInfo) {
        registeredViews.put(adInfo, view);
    }

    public static synchronized void destroy(String placementId, AdInfo adInfo) {
        registeredViews.remove(adInfo);
    }

    /** A copy, so a listener may remove itself while being called. */
    private static synchronized List<NativeAdListener> listenersOf(String placementId) {
        List<NativeAdListener> list = listeners.get(placementId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
