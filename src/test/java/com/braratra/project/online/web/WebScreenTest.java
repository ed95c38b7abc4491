/*
 * Exercises the web screen's fragment: loading the configured home page, category buttons,
 * back-press handling with a quit popup, the banner fold toggle, native ad replacement, and the
 * donation views. setUp puts a fixed config model with two categories in place before each
 * activity start. Page-finished events are sent straight to the WebView's client, since
 * Robolectric does not load pages.
 */
package com.braratra.project.online.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.braratra.project.online.R;
import com.braratra.project.online.config.model.ConfigModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import app.util.StatusBarUtils;
import com.braratra.project.online.config.Config;

@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    private static final String HOME = "http://games.test/home";
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private WebActivity activity;
    private View view;
    private WebView webView;

    @Before
    public void setUp() {
        StatusBarUtils.preferences = null;
        // The second category has no icon field. The test still expects both categories to produce
        // a button.
        Config.model = new Gson().fromJson("{\"url\":\"" + HOME + "\",\"categories\":[{\"name\":\"Puzzle\",\"icon\":\"\","
                + "\"url\":\"http://games.test/puzzle\"},{\"name\":\"Cards\",\"url\":\"http://games.test/cards\"}]}", ConfigModel.class);
    }

    private void start() {
        activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        // Runs the work the activity posts on start, so the web view has loaded a URL and the ad
        // is in place before assertions.
        looper.idle();
        view = activity.webFragment.getView();
        webView = view.findViewById(R.id.webView);
    }

    private void finishPage(String url) {
        // Stands in for a page load finishing by calling the registered WebViewClient with the
        // given URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    @Test
    public void loadsHomeListsCategoriesAndACategoryClickLoadsItsPage() {
        start();
        ShadowWebView web = shadowOf(webView);
        assertEquals(HOME, web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ViewGroup categories = view.findViewById(com.casual.pok.game.R.id.ll_categories);
        // The config has two categories, so there is one child view per category, in config order.
        assertEquals(2, categories.getChildCount());
        categories.getChildAt(1).performClick();
        assertEquals("http://games.test/cards", web.getLastLoadedUrl());
    }

    @Test
    public void finishedPageIsRecordedAndBackGoesHomeThenAsksBeforeQuitting() {
        start();
        assertEquals(View.VISIBLE, view.findViewById(com.casual.pok.game.R.id.progress).getVisibility());
        // Finishing a non-home page records its URL as current and hides the progress view.
        finishPage("http://games.test/puzzle");
        assertEquals("http://games.test/puzzle", activity.webFragment.currentUrl);
        assertEquals(View.GONE, view.findViewById(com.casual.pok.game.R.id.progress).getVisibility());
        looper.idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        // From a non-home page, back loads the home URL instead of asking to quit, so no popup
        // exists yet.
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow() == null);

        // The home URL with a trailing slash still counts as being home, so the next back press
        // shows the quit popup.
        finishPage(HOME + "/");
        looper.idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        PopupWindow quit = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // Cancel dismisses the popup and leaves the activity running; OK further down dismisses it
        // and finishes the activity.
        quit.getContentView().findViewById(com.casual.pok.game.R.id.tv_cancel).performClick();
        assertFalse(quit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        quit = shadowOf(activity.getApplication()).getLatestPopupWindow();
        quit.getContentView().findViewById(com.casual.pok.game.R.id.tv_ok).performClick();
        assertFalse(quit.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void foldTogglesTheBannerOncePerSecond() throws Exception {
        start();
        ImageView fold = view.findViewById(R.id.iv_fold);
        View banner = view.findViewById(R.id.banner_ad);
        fold.performClick();
        // The two clicks land within a second, so only the first toggles. The banner ends folded
        // with the up icon.
        fold.performClick();
        assertTrue(activity.webFragment.isFolded);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(com.casual.pok.game.R.mipmap.icon_fold_up, shadowOf(fold.getDrawable()).getCreatedFromResId());
        Thread.sleep(1000); // SingleClickListener reads the wall clock
        // After a second has passed this click is accepted and unfolds the banner again.
        fold.performClick();
        assertFalse(activity.webFragment.isFolded);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(com.casual.pok.game.R.mipmap.icon_fold_down, shadowOf(fold.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void closingTheNativeAdClearsItAndLoadsANewOne() {
        start();
        ViewGroup ads = view.findViewById(R.id.adContainer);
        View close = view.findViewById(R.id.close_layout);
        assertEquals(1, ads.getChildCount());
        View first = ads.getChildAt(0);
        // Closing removes the current ad view and hides the close control until a replacement
        // arrives.
        close.performClick();
        assertEquals(0, ads.getChildCount());
        assertEquals(View.GONE, close.getVisibility());
        looper.idle();
        // Idling delivers a fresh load, so the container again holds one view, and it is a
        // different object from the first.
        assertEquals(1, ads.getChildCount());
        assertTrue(first != ads.getChildAt(0));
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    @Test
    public void aCloseClickAfterTheViewIsDestroyedDoesNotCrash() {
        start();
        View close = view.findViewById(R.id.close_layout);
        // Removing the fragment destroys its view while the test still holds the close control.
        // The click must then run without throwing.
        activity.getSupportFragmentManager().beginTransaction().remove(activity.webFragment).commitNow();
        close.performClick();
    }

    @Test
    public void donationStateShowsOrHidesItsViews() {
        start();
        assertFalse(activity.webFragment.donationPaid);
        assertEquals(View.VISIBLE, view.findViewById(com.casual.pok.game.R.id.ll_donation).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_donation).getVisibility());

        // The flag is stored as the string "true", and the next start reads it as paid. The
        // donation views are hidden and the banner container stays visible.
        StatusBarUtils.INSTANCE.putString("pp_ads_remove", "true");
        start();
        assertTrue(activity.webFragment.donationPaid);
        assertEquals(View.GONE, view.findViewById(com.casual.pok.game.R.id.ll_donation).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iv_donation).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cl_banner_ad).getVisibility());
    }
}
