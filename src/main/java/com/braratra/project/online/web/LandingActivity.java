/*
 * Splash screen that shows a native ad and then opens WebActivity. onCreate starts a background
 * config fetch, posts a delayed toast, registers adListener and requests the ad for placement
 * 12761. When the ad arrives, the listener renders it, reveals the close button and starts
 * LandingCountdownTimer. Tapping close cancels that timer and calls navigateToWeb. navigateToWeb
 * and onDestroy share the navigated flag, so the ad and listener are released by only one of them.
 */
package com.braratra.project.online.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.openmediation.sdk.nativead.AdIconView;
import com.openmediation.sdk.nativead.AdInfo;
import com.openmediation.sdk.nativead.MediaView;
import com.openmediation.sdk.nativead.NativeAd;
import com.openmediation.sdk.nativead.NativeAdListener;
import com.openmediation.sdk.nativead.NativeAdView;

import app.toast.ToastRunnable;

import app.util.ConfigObserver;
import app.util.StatusBarUtils;

import network.api.ApiClient;

import app.ads.CopyUdidClickListener;
import app.ads.LandingCountdownTimer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.click.SingleClickKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class LandingActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public final String tag = "LandingActivity";

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    public Handler handler;

    public String adPlacementId = "12761";
    public CountDownTimer countDownTimer;
    public AdInfo adInfo;
    /**
     * Set by navigateToWeb; it blocks a second launch of WebActivity and tells onDestroy that the
     * ad and listener are already released.
     */
    public boolean navigated;

    public NativeAdListener adListener;
    public boolean adLoaded;

    public LandingActivity() {
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        // Created once in the constructor, so removeAdListener later receives the same instance
        // that addAdListener registered.
        this.adListener = new NativeAdListener() {
            @Override
            public void onNativeAdLoadFailed(String placementId, com.openmediation.sdk.utils.error.Error error) {
                // On failure nothing is rendered, the close layout is not touched and no countdown
                // starts.
                LandingActivity.this.adLoaded = false;
                Intrinsics.stringPlus("TAG--->Error", error == null ? null : error.getErrorMessage());
            }

            @Override
            public void onNativeAdImpression(String placementId, AdInfo info) {
            }

            @Override
            public void onNativeAdClicked(String placementId, AdInfo info) {
            }

            @Override
            public void onNativeAdLoaded(String placementId, AdInfo adInfo) {
                String str = LandingActivity.this.tag;
                // Any earlier ad view in adContainer is then removed, so a repeated load replaces
                // the ad rather than stacking it.
                LandingActivity.this.adLoaded = true;
                ((RelativeLayout) LandingActivity.this.findViewById(com.braratra.project.online.R.id.adContainer)).removeAllViews();
                // Kept so navigateToWeb or onDestroy can destroy this ad.
                LandingActivity.this.adInfo = adInfo;
                ConstraintLayout closeLayout = LandingActivity.this.findViewById(com.braratra.project.online.R.id.close_layout);
                if (closeLayout != null) {
                    closeLayout.setVisibility(View.VISIBLE);
                }
                // A new timer is created on every load; only the latest one is held in
                // countDownTimer and cancelled later.
                LandingActivity.this.countDownTimer = new LandingCountdownTimer(LandingActivity.this);
                LandingActivity.this.countDownTimer.start();
                // Template-rendered ads bring their own view. Other ads have their title,
                // description, icon, call to action and media bound into splash_ad_om, and
                // NativeAdView is registered so the SDK knows which views hold each asset.
                if (adInfo.isTemplateRender()) {
                    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    adParams.addRule(RelativeLayout.END_OF);
                    ((RelativeLayout) LandingActivity.this.findViewById(com.braratra.project.online.R.id.adContainer)).addView(adInfo.getView(), adParams);
                } else {
                    View adView = LayoutInflater.from(LandingActivity.this).inflate(com.casual.pok.game.R.layout.splash_ad_om, null);
                    TextView title = adView.findViewById(com.casual.pok.game.R.id.ad_title);
                    title.setText(adInfo.getTitle());
                    TextView desc = adView.findViewById(com.casual.pok.game.R.id.ad_desc);
                    desc.setText(adInfo.getDesc());
                    Button cta = adView.findViewById(com.casual.pok.game.R.id.ad_btn);
                    cta.setText(adInfo.getCallToActionText());
                    MediaView mediaView = adView.findViewById(com.casual.pok.game.R.id.ad_media);
                    NativeAdView nativeAdView = new NativeAdView(LandingActivity.this);
                    AdIconView adIconView = adView.findViewById(com.casual.pok.game.R.id.ad_icon_media);
                    nativeAdView.addView(adView);
                    nativeAdView.setTitleView(title);
                    nativeAdView.setDescView(desc);
                    nativeAdView.setAdIconView(adIconView);
                    nativeAdView.setCallToActionView(cta);
                    nativeAdView.setMediaView(mediaView);
                    NativeAd.registerNativeAdView(LandingActivity.this.adPlacementId, nativeAdView, adInfo);
                    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout) LandingActivity.this.findViewById(com.braratra.project.online.R.id.adContainer)).addView(nativeAdView, adParams);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The config request runs on the io scheduler and its result reaches ConfigObserver on the
        // main thread; the screen does not wait for it.
        ApiClient.api.fetchConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigObserver());
        StatusBarUtils.setDarkStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(com.casual.pok.game.R.layout.activity_landing);
        StatusBarUtils.setStatusBarColor2(this, Color.parseColor("#ffffffff"), 0);
        ToastRunnable toastRunnable = new ToastRunnable(this, 3);
        // Runs the toast task 3000 ms after creation, through the main-thread handler.
        this.handler.postDelayed(toastRunnable, 3000L);
        // The listener is registered before loadAd so an early load result still reaches it.
        NativeAd.addAdListener(this.adPlacementId, this.adListener);
        NativeAd.loadAd(this.adPlacementId);
        View vCopyUdid = findViewById(com.braratra.project.online.R.id.v_copy_udid);
        if (vCopyUdid != null) {
            vCopyUdid.setOnClickListener(CopyUdidClickListener.instance);
        }
        ConstraintLayout closeLayout = (ConstraintLayout) findViewById(com.braratra.project.online.R.id.close_layout);
        if (closeLayout != null) {
            // Closing skips the countdown and goes straight to the web page
            final class CloseClickAction extends Lambda implements Function1 {
                CloseClickAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object it) {
                    // The timer is cancelled first so it stops ticking once the user has chosen to
                    // leave.
                    CountDownTimer countDownTimer = LandingActivity.this.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    LandingActivity.this.navigateToWeb();
                    return Unit.INSTANCE;
                }
            }
            SingleClickKt.singleClick(closeLayout, new CloseClickAction());
        }
    }

    /**
     * Releases the native ad and its listener, marks navigated, opens WebActivity and finishes
     * this screen; later calls, such as a close tap after that, return without doing anything.
     */
    public final void navigateToWeb() {
        if (!this.navigated) {
            AdInfo ad = this.adInfo;
            if (ad != null) {
                NativeAd.destroy(this.adPlacementId, ad);
            }
            NativeAd.removeAdListener(this.adPlacementId, this.adListener);
            this.navigated = true;
            startActivity(new Intent(this, WebActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Runs only when navigateToWeb never ran; otherwise the ad and listener were already
        // released there.
        if (!this.navigated) {
            AdInfo ad = this.adInfo;
            if (ad != null) {
                NativeAd.destroy(this.adPlacementId, ad);
            }
            NativeAd.removeAdListener(this.adPlacementId, this.adListener);
        }
        // The timer is cancelled in every case so it cannot fire after this activity is gone.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
