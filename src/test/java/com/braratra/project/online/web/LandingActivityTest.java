/*
 * Drives the landing screen under Robolectric with a paused main looper, advancing virtual time to
 * test its timing. The screen shows a loaded ad with a close countdown and hands off to the web
 * screen. The close button hands off at once. With no ad, the timer alone hands off. The copy
 * button puts the device id on the clipboard. Every path ends by starting WebActivity exactly once
 * and finishing the landing screen.
 */
package com.braratra.project.online.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braratra.project.online.R;
import com.openmediation.sdk.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.DeviceIdUtils;
import app.util.StatusBarUtils;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {
    /**
     * Posted and delayed main-thread work runs only when a test idles this looper, so each test
     * controls how far the screen's timers advance.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        StatusBarUtils.preferences = null;
    }

    /**
     * Expects exactly one started activity, WebActivity, and a finishing landing screen.
     */
    private void assertStartedWebOnce(LandingActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // A second queued intent would mean two hand-off paths fired, for example the close click
        // and the countdown both starting the web screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadedAdIsBoundAndCountsDownToTheWebScreen() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Runs the posted ad-load callback so the native ad views are bound before they are read.
        looper.idle();
        assertEquals("Ad 12761", ((TextView) activity.findViewById(com.casual.pok.game.R.id.ad_title)).getText().toString());
        assertEquals(activity.adInfo.getDesc(), ((TextView) activity.findViewById(com.casual.pok.game.R.id.ad_desc)).getText().toString());
        assertEquals(activity.adInfo.getCallToActionText(), ((Button) activity.findViewById(com.casual.pok.game.R.id.ad_btn)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close_layout).getVisibility());
        // After 1.1 s the close label must read "3S".
        looper.idleFor(Duration.ofMillis(1100));
        assertEquals("3S", ((TextView) activity.findViewById(R.id.close)).getText().toString());
        looper.idleFor(Duration.ofMillis(2000));
        // At 3.1 s in total the countdown has not yet handed off.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // By 8.1 s in total the countdown must have started the web screen, and only once.
        looper.idleFor(Duration.ofSeconds(5));
        assertStartedWebOnce(activity);
    }

    @Test
    public void closeStartsTheWebScreenAtOnceAndTheTimerNoLonger() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        looper.idle();
        activity.findViewById(R.id.close_layout).performClick();
        // Six more seconds runs past the countdown's end. The single-start check below therefore
        // shows that the close click stopped the timer.
        looper.idleFor(Duration.ofSeconds(6));
        assertStartedWebOnce(activity);
    }

    @Test
    public void withoutAnAdTheWebScreenStartsAfterThreeSeconds() {
        // The activity is only created here, so the ad listener can be removed before start and
        // resume deliver the load.
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).create();
        // The ad's listener goes before the load is delivered, so no ad arrives.
        NativeAd.removeAdListener(controller.get().adPlacementId, controller.get().adListener);
        LandingActivity activity = controller.start().resume().visible().get();
        // Nothing has started at 2.9 s, and by 3.1 s the web screen must have started. This pins
        // the no-ad hand-off to about three seconds.
        looper.idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        looper.idleFor(Duration.ofMillis(200));
        assertStartedWebOnce(activity);
    }

    @Test
    public void copyPutsTheDeviceIdOnTheClipboardAndTheStatusBarIsLight() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        activity.findViewById(R.id.v_copy_udid).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DeviceIdUtils.deviceId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Udid has been copied to the clipboard！", ShadowToast.getTextOfLatestToast());

        // 0xffffffff is opaque white. The masked check below requires the light-status-bar flag,
        // which draws dark icons over it.
        assertEquals(0xffffffff, activity.getWindow().getStatusBarColor());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
