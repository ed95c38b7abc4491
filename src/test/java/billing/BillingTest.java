/*
 * Robolectric tests of the billing paths behind the web screen. Each test builds WebActivity,
 * drives the donation popup, RemoveAdsHandler or a billing callback, and then checks the last
 * BillingController log line, the latest toast and the loading flag. Some tests also check the
 * stored "pp_ads_remove" flag and the donation views.
 */
package billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.braratra.project.online.config.Config;
import com.braratra.project.online.web.WebActivity;
import com.casual.pok.game.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ads.RemoveAdsHandler;
import app.ads.WebFragment;
import app.util.StatusBarUtils;
import billingcore.BillingClientImpl;
import billingcore.BillingResponseCode;
import billingcore.BillingResult;
import billingcore.ProductDetails;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private WebActivity activity;
    private WebFragment fragment;
    private BillingController controller;

    @Before
    public void setUp() {
        // Clears stored preferences and the config, so each test starts unpaid and without a home
        // page.
        StatusBarUtils.preferences = null;
        Config.model = null;
    }

    private void start() {
        // setup() runs the activity through to resumed; idling then runs whatever was posted to
        // the main thread.
        activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        idle();
        fragment = activity.webFragment;
        controller = fragment.billingController;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stage of the last report, and its toast. */
    private void assertReport(String stage, String toast) {
        idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BillingController");
        assertTrue(logs.get(logs.size() - 1).msg, logs.get(logs.size() - 1).msg.startsWith(stage + " "));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(controller.loading);
    }

    @Test
    public void okOnDonationPopupLaunchesBuyIntentAndEndsCancelled() throws Exception {
        start();
        fragment.getView().findViewById(R.id.iv_donation).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The view with id tv_cancel is the one labelled OK, and its click runs the purchase.
        TextView ok = popup.getContentView().findViewById(R.id.tv_cancel);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        assertFalse(popup.isShowing());
        ((BillingClientImpl) controller.billingClient).executor.submit(() -> null).get();
        idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
        PendingIntent buy = started.getParcelableExtra("BUY_INTENT");
        assertEquals("pp_ads_remove", shadowOf(buy).getSavedIntent().getStringExtra("itemId"));
        // The proxy activity ends with code 1, "User canceled.". The report therefore reads "Ops!
        // Something goes wrong!" + 1 + "User canceled.", and nothing is stored.
        Robolectric.buildActivity(ProxyBillingActivity.class, started).setup();
        assertReport("launch_billing_flow", "Ops! Something goes wrong!1User canceled.");
        assertFalse(StatusBarUtils.INSTANCE.getBoolean("pp_ads_remove", false));
        assertFalse(fragment.donationPaid);
    }

    @Test
    public void billingUnavailableIsReportedWithoutConnecting() {
        start();
        BillingClientImpl client = BillingClientImpl.last;
        // A setup result of 3 makes the purchase stop before any new client is built, so
        // BillingClientImpl.last stays the same.
        controller.responseCode = 3;
        new RemoveAdsHandler(fragment).invoke();
        assertSame(client, BillingClientImpl.last);
        assertReport("BILLING_UNAVAILABLE", "BILLING_UNAVAILABLE");
    }

    @Test
    public void ownedProductIsAcknowledgedKeptAndShownPaid() {
        // Marked owned before start, so the query at startup finds it and marks it paid. Both
        // donation views are hidden as a result.
        BillingClientImpl.ownForTest("pp_ads_remove");
        start();
        assertTrue(StatusBarUtils.INSTANCE.getBoolean("pp_ads_remove", false));
        assertTrue(fragment.donationPaid);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ll_donation).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.iv_donation).getVisibility());
    }

    @Test
    public void confirmErrorsAndDisconnectsAreReported() {
        start();
        PurchaseConsumeListener listener = new PurchaseConsumeListener(controller, new Purchase("GPA.1", "pp_ads_remove"));
        controller.loading = true;
        // A failed acknowledge (6) or a failed consume (8) is reported under the confirm_purchase
        // stage with its code and message.
        listener.onAcknowledgePurchaseResponse(new BillingResult(6, "ack"));
        assertReport("confirm_purchase", "Ops! Something goes wrong!6ack");
        controller.loading = true;
        listener.onConsumeResponse(new BillingResult(8, "consume"), "t");
        assertReport("confirm_purchase", "Ops! Something goes wrong!8consume");

        controller.loading = true;
        // The first three disconnects only raise retryCount (1, 2, 3) and keep loading set.
        for (int i = 1; i <= 3; i++) {
            listener.onAcknowledgePurchaseResponse(BillingResponseCode.SERVICE_DISCONNECTED);
            assertEquals(i, controller.retryCount);
            assertTrue(controller.loading);
        }
        // The fourth disconnect is reported with code -1. The next disconnected consume is
        // reported straight away.
        listener.onAcknowledgePurchaseResponse(BillingResponseCode.SERVICE_DISCONNECTED);
        assertReport("SERVICE_DISCONNECTED", "Ops! SERVICE_DISCONNECTED-1Service disconnected.");
        controller.loading = true;
        listener.onConsumeResponse(BillingResponseCode.SERVICE_DISCONNECTED, "t");
        assertReport("SERVICE_DISCONNECTED", "Ops! SERVICE_DISCONNECTED-1Service disconnected.");
    }

    @Test
    public void emptyOrFailedDetailsQueryIsReported() {
        start();
        BillingResponseHandler handler = new BillingResponseHandler(controller, 0);
        // An OK result with an empty list is still reported; the message ends in code 0 with an
        // empty debug message.
        handler.onProductDetailsResponse(BillingResponseCode.OK, List.of());
        assertReport("request_product_information", "Ops! Something goes wrong!0");
        // A failed query (6, "err") uses the "Query" wording even though a product was returned.
        handler.onProductDetailsResponse(new BillingResult(6, "err"), List.of(new ProductDetails("pp_ads_remove", "inapp", "p")));
        assertReport("request_product_information", "Ops! Query something goes wrong!6err");
    }

    @Test
    public void unsupportedFeaturesGiveTheirCodes() {
        start();
        BillingClientImpl client = (BillingClientImpl) controller.billingClient;
        // Without product-details support, the purchase fails at the query stage with code -2.
        client.productDetailsSupported = false;
        new RemoveAdsHandler(fragment).invoke();
        assertReport("request_product_information -2", "Ops! Query something goes wrong!-2Product details are not supported.");

        BillingResponseHandler handler = new BillingResponseHandler(controller, 0);
        client.subscriptionsSupported = false;
        // A "subs" product fails at launch when subscriptions are unsupported. An "inapp" product
        // fails there when extra params are unsupported.
        handler.onProductDetailsResponse(BillingResponseCode.OK, List.of(new ProductDetails("s", "subs", "p")));
        assertReport("launch_billing_flow -2", "Ops! Something goes wrong!-2Subscriptions are not supported.");
        client.extraParamsSupported = false;
        handler.onProductDetailsResponse(BillingResponseCode.OK, List.of(new ProductDetails("pp_ads_remove", "inapp", "p")));
        assertReport("launch_billing_flow -2", "Ops! Something goes wrong!-2Extra params are not supported.");
    }
}
