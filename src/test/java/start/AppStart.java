/*
 * Runs the app end to end and prints each step. The landing activity is started with a launcher
 * intent against the local backend, and the test waits for config. It then advances time until the
 * landing screen starts the web screen and rebuilds that screen from the captured intent. From the
 * web screen it drives a donation purchase into the billing proxy activity.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.braratra.project.online.web.LandingActivity;
import com.braratra.project.online.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.ads.WebFragment;
import app.util.DeviceIdUtils;
import app.util.StatusBarUtils;
import billingcore.BillingClientImpl;
import com.braratra.project.online.config.Config;
import testing.TestBackend;

/**
 * The app's start (README): the backend stand-in on a loopback port, then the launcher activity under Robolectric
 * with App as the application; the splash runs through to the web screen. Prints what each screen shows and saves
 * a PNG of each under target/. Named so that the plain test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("backend: " + TestBackend.start());
        Activity landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Polls for at most 100 rounds of 50 ms, about five seconds, idling the main looper so the
        // fetched config is stored.
        for (int i = 0; i < 100 && Config.model == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("config fetched: " + Config.model);
        System.out.println("device id: " + DeviceIdUtils.deviceId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show("landing", landing);
        // Six seconds of virtual time have now passed, enough for the landing screen to have
        // started its next activity. If it had not, next would be null on the following line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(landing).getNextStartedActivity();
        System.out.println("landing finished: " + landing.isFinishing() + ", started: " + next.getComponent().getClassName());
        // Robolectric only records started activities, so the web screen is built here from the
        // captured intent.
        Activity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView webView = web.findViewById(com.braratra.project.online.R.id.webView);
        System.out.println("web view requested: " + shadowOf(webView).getLastLoadedUrl());
        show("web", web);
        System.out.println("analytics events: " + SensorsDataAPI.sharedInstance().events.size());

        // Donate, then OK in the popup (DonationPopupHandler labels tv_cancel "OK"): Android would start the purchase flow.
        WebFragment fragment = ((WebActivity) web).webFragment;
        fragment.getView().findViewById(com.braratra.project.online.R.id.iv_donation).performClick();
        PopupWindow popup = shadowOf(web.getApplication()).getLatestPopupWindow();
        print(popup.getContentView(), "  popup: ");
        popup.getContentView().findViewById(com.casual.pok.game.R.id.tv_cancel).performClick();
        ((BillingClientImpl) fragment.billingController.billingClient).executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent buy = shadowOf(web).getNextStartedActivity();
        System.out.println("purchase flow: " + buy.getComponent().getClassName() + " with BUY_INTENT " + buy.hasExtra("BUY_INTENT"));
        // Starting the proxy activity with the buy intent finishes the purchase flow, which ends
        // in a toast and a stored preference.
        Robolectric.buildActivity(ProxyBillingActivity.class, buy).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("purchase ended: toast \"" + ShadowToast.getTextOfLatestToast() + "\", pp_ads_remove kept: "
                + StatusBarUtils.INSTANCE.getBoolean("pp_ads_remove", false));
    }

    /**
     * Prints the visible view tree, then renders the decor view into a PNG under target/. A render
     * failure prints a line instead of failing the run.
     */
    private static void show(String name, Activity activity) throws Exception {
        System.out.println("== " + name + " screen (" + activity.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView(), "  ");
        View root = activity.getWindow().getDecorView();
        try {
            // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid
            // out gets a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File file = new File("target/screen-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
        } catch (Throwable e) {
            System.out.println("  no PNG: " + e);
        }
    }

    /**
     * Prints one line per visible view: class name, resource entry name when it has an id, and
     * text for a TextView. It recurses into children with two more spaces of indent per level.
     */
    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped with all their children, so hidden parts of the
        // screen are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id get no name, since looking up View.NO_ID as a resource entry name
        // would fail.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
