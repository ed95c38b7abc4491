/**
 * Stand-in for the OpenMediation ad SDK's BannerAd (not served here). A load posts a placeholder
 * view (the word "Ad", white on blue) to the listener on the main thread, or a load error when the
 * SDK is not initialized.
 */
package com.openmediation.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;

public final class BannerAd {
    private final Context context;
    private final String placementId;
    private final BannerAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView view;

    public BannerAd(Context context, String placementId, BannerAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (!OmAds.isInit()) {
            handler.post(() -> listener.onBannerAdLoadFailed(placementId, new Error(2, "Load failed: SDK not initialized")));
            return;
        }
        handler.post(() -> {
            int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
            view = new TextView(context);
            view.setText("Ad");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF1565C0);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding * 4, padding, padding * 4, padding);
            listener.onBannerAdLoaded(placementId, view);
        });
    }

    /** Drops a pending load and detaches the delivered view. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
