/*
 * Sets up the web screen once its view exists. It loads the configured home page, builds one row
 * item per game category, loads a banner and a native ad, wires the fold, close and donation
 * clicks, starts billing, and applies the stored donation flag. The web clients and the billing
 * code call back into its static helpers and fields: currentUrl, isFolded and donationPaid.
 * onDestroyView releases both ads and assumes onViewCreated has already run.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.braratra.project.online.R;
import com.braratra.project.online.config.Config;
import com.braratra.project.online.config.model.ConfigModel;
import com.braratra.project.online.config.model.GameCategory;
import com.braratra.project.online.config.view.EnhanceWebView;
import com.bumptech.glide.Glide;
import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.nativead.AdInfo;
import com.openmediation.sdk.nativead.NativeAd;
import com.openmediation.sdk.nativead.NativeAdListener;
import com.openmediation.sdk.nativead.NativeAdView;
import com.openmediation.sdk.utils.error.Error;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.click.SingleClickKt;
import app.util.StatusBarUtils;
import billing.BillingController;

/**
 * The web screen: the configured home page, the game categories, a banner and a native ad, the fold toggle and
 * the donation state.
 */
public final class WebFragment extends Fragment {
    /**
     * Set only when a config model exists; stays null when none has arrived.
     */
    public String homeUrl;
    public String currentUrl;
    public long lastBackPressTime;
    /** Placement id of the native ad shown over the page. */
    public String adPlacementId = "12762";
    /**
     * The billing tests expect this to turn true once an owned ads-removal purchase is found.
     */
    public boolean donationPaid;
    public boolean isFolded;
    public BillingController billingController;
    /**
     * Created in onViewCreated and destroyed in onDestroyView.
     */
    public BannerAd bannerAd;
    /**
     * Null until a native ad loads; onDestroyView destroys the ad only when this is set.
     */
    public AdInfo adInfo;

    /**
     * Held in a field so that removeAdListener in onDestroyView gets the same object that was
     * added.
     */
    public final NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onNativeAdLoaded(String placementId, AdInfo info) {
            View view = getView();
            // An ad that loads after the view is gone is dropped, and adInfo is not kept.
            if (view == null) {
                return;
            }
            adInfo = info;
            NativeAdView adView = new NativeAdView(view.getContext());
            TextView title = new TextView(view.getContext());
            // For example, title "Solitaire" and action "Play" show as "Solitaire - Play".
            title.setText(info.getTitle() + " - " + info.getCallToActionText());
            adView.addView(title);
            adView.setTitleView(title);
            NativeAd.registerNativeAdView(placementId, adView, info);
            ((RelativeLayout) view.findViewById(R.id.adContainer)).addView(adView);
            // The close control only becomes visible once an ad is actually in the container.
            view.findViewById(R.id.close_layout).setVisibility(View.VISIBLE);
        }

        @Override
        public void onNativeAdLoadFailed(String placementId, Error error) {
            // A failed load is only logged, so the container stays empty.
            Log.w("WebFragment", "native ad failed: " + error);
        }

        @Override
        public void onNativeAdImpression(String placementId, AdInfo info) {
        }

        @Override
        public void onNativeAdClicked(String placementId, AdInfo info) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.casual.pok.game.R.layout.fragment_web, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With no config yet, no page or categories are set up, but the ads, clicks and billing
        // below still are.
        ConfigModel model = Config.model;
        EnhanceWebView webView = view.findViewById(R.id.webView);
        webView.setWebViewClient(new LandingWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        if (model != null) {
            homeUrl = model.getUrl();
            webView.loadUrl(homeUrl);
            SensorsDataAutoTrackHelper.loadUrl2(webView, homeUrl);
            LinearLayout categories = view.findViewById(com.casual.pok.game.R.id.ll_categories);
            // Null categories leave the row empty.
            if (model.getCategories() != null) {
                for (GameCategory category : model.getCategories()) {
                    // Inflated without attaching so that the addView below adds each item exactly
                    // once.
                    View item = getLayoutInflater().inflate(com.casual.pok.game.R.layout.item_category, categories, false);
                    ((TextView) item.findViewById(com.casual.pok.game.R.id.tv_name)).setText(category.getName());
                    Glide.with(this).load(category.getIcon()).into((ImageView) item.findViewById(com.casual.pok.game.R.id.iv_icon));
                    // Each handler is built with only the fragment, so the clicked category
                    // travels on the item's tag.
                    item.setTag(category);
                    SingleClickKt.singleClick(item, new CategoryClickHandler(this));
                    categories.addView(item);
                }
            }
        }
        bannerAd = new BannerAd(requireActivity(), "12763", new BannerLoadListener(this));
        bannerAd.loadAd();
        // The listener is registered before the load starts, so an ad that loads quickly is still
        // delivered.
        NativeAd.addAdListener(adPlacementId, nativeAdListener);
        NativeAd.loadAd(adPlacementId);
        // Java calls to singleClick take the default interval, so repeat taps within 1000 ms are
        // ignored.
        SingleClickKt.singleClick(view.findViewById(R.id.close_layout), new AdCloseHandler(this));
        SingleClickKt.singleClick(view.findViewById(R.id.iv_fold), new FoldClickHandler(this));
        SingleClickKt.singleClick(view.findViewById(R.id.iv_donation), new DonationPopupHandler(this));
        // A new controller is built each time the view is created; connect builds the client and
        // runs the first connection task.
        billingController = new BillingController(requireActivity());
        billingController.connect();
        // The stored flag defaults to false and is turned into "true" or "false". This is the same
        // string form completePurchase later passes, so one callback handles both the startup
        // state and a new purchase.
        new DonationCheckCallback(this).onReceiveValue(String.valueOf(StatusBarUtils.INSTANCE.getBoolean("pp_ads_remove", false)));
    }

    @Override
    public void onDestroyView() {
        // This throws if onViewCreated never ran, because bannerAd would still be null.
        bannerAd.destroy();
        NativeAd.removeAdListener(adPlacementId, nativeAdListener);
        if (adInfo != null) {
            NativeAd.destroy(adPlacementId, adInfo);
        }
        // The base class is called last, after the ad resources are released.
        super.onDestroyView();
    }

    /**
     * Does nothing when the view is gone.
     */
    public void setDonationLayoutVisibility(int visibility) {
        View view = getView();
        if (view != null) {
            view.findViewById(com.casual.pok.game.R.id.ll_donation).setVisibility(visibility);
        }
    }

    /** Undoes the fold: the unfolded icon comes back and banner_ad shows again. */
    public void restoreFold() {
        // The flag is cleared even when there is no view to update.
        isFolded = false;
        View view = getView();
        if (view != null) {
            ((ImageView) view.findViewById(R.id.iv_fold)).setImageResource(com.casual.pok.game.R.mipmap.icon_fold_down);
            view.findViewById(R.id.banner_ad).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the view or the banner container is missing.
     */
    public static void setBannerVisibility(WebFragment fragment, int visibility) {
        View view = fragment.getView();
        ConstraintLayout banner = view == null ? null : (ConstraintLayout) view.findViewById(R.id.cl_banner_ad);
        if (banner != null) {
            banner.setVisibility(visibility);
        }
    }

    /** The page now shown becomes currentUrl; source names the callback that saw it. */
    public static void recordUrl(WebFragment fragment, String url, String source) {
        // source only appears in the log line; currentUrl keeps just the latest URL.
        Log.d("WebFragment", source + ": " + url);
        fragment.currentUrl = url;
    }

    public static void hideProgress(WebFragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            // Hidden with GONE, so the progress view also gives up its layout space.
            view.findViewById(com.casual.pok.game.R.id.progress).setVisibility(View.GONE);
        }
    }
}
