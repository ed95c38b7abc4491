/*
 * Hosts WebFragment and decides what the back key does. Back either returns the web view to the
 * fragment's home URL or opens a full-screen popup that asks whether to quit. onCreate adds or
 * restores the fragment, then submits a Runner task to Runner's executor. onBackPressed reads and
 * updates lastBackPressTime on the fragment, so back presses are timed across calls.
 */
package com.braratra.project.online.web;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.braratra.project.online.config.view.EnhanceWebView;

import app.util.StatusBarUtils;

import com.braratra.project.online.config.Runner;

import listeners.ConfirmListener;
import listeners.DismissListener;

import kotlin.jvm.internal.Intrinsics;

import app.ads.WebFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import app.click.SingleClickKt;

public final class WebActivity extends BaseActivity {
    public WebFragment webFragment;

    @Override
    public void onBackPressed() {
        WebFragment webFragment = this.webFragment;
        if (webFragment != null) {
            // The timestamp is stored before the decision, so every press starts a new one-second
            // window.
            long interval = System.currentTimeMillis() - webFragment.lastBackPressTime;
            webFragment.lastBackPressTime = System.currentTimeMillis();
            // Worked example on a page other than home: a press 400 ms after the last one fails
            // interval > 1000 and opens the quit popup, while a press 2000 ms later loads homeUrl.
            // homeUrl followed by a slash also counts as home.
            boolean handled;
            // Return to the home page unless already there or back was pressed again within a second
            if (!Intrinsics.areEqual(webFragment.homeUrl, webFragment.currentUrl)
                    && !Intrinsics.areEqual(Intrinsics.stringPlus(webFragment.homeUrl, "/"), webFragment.currentUrl) && interval > 1000L) {
                String homeUrl = webFragment.homeUrl;
                if (homeUrl != null) {
                    View view = webFragment.getView();
                    WebView webView = (EnhanceWebView) (view == null ? null : view.findViewById(com.braratra.project.online.R.id.webView));
                    if (webView != null) {
                        webView.loadUrl(homeUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, homeUrl);
                    }
                }
                // The press counts as handled even when homeUrl or the web view is null, and then
                // it does nothing.
                handled = true;
            } else {
                handled = false;
            }
            if (handled) {
                return;
            }
        }
        // Reached when there is no fragment or the press was not consumed above.
        showQuitDialog();
    }

    public final void showQuitDialog() {
        final class FinishAction extends Lambda implements Function0 {
            FinishAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                WebActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        FinishAction finishAction = new FinishAction();
        // The popup is wrapped in an ObjectRef so both button listeners get the same reference to
        // the window.
        Ref.ObjectRef<PopupWindow> popWindow = new Ref.ObjectRef<>();
        popWindow.element = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(com.casual.pok.game.R.layout.pop_quit, null);
        TextView tvOk = (TextView) contentView.findViewById(com.casual.pok.game.R.id.tv_ok);
        TextView tvCancel = (TextView) contentView.findViewById(com.casual.pok.game.R.id.tv_cancel);
        if (tvOk != null) {
            // ConfirmListener receives finishAction, whose invoke finishes this activity.
            SingleClickKt.singleClick(tvOk, new ConfirmListener(finishAction, popWindow));
        }
        if (tvCancel != null) {
            SingleClickKt.singleClick(tvCancel, new DismissListener(popWindow));
        }
        popWindow.element.setContentView(contentView);
        // A focusable, match-parent popup with no background covers the whole window and takes
        // input while shown.
        popWindow.element.setFocusable(true);
        popWindow.element.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.element.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.element.setBackgroundDrawable(null);
        popWindow.element.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(com.casual.pok.game.R.layout.activity_main);
        StatusBarUtils.setStatusBarColor2(this, Color.parseColor("#83FFE7"), 0);
        // The fragment is added only on first creation. After recreation the manager restores it.
        if (savedInstanceState == null) {
            this.webFragment = new WebFragment();
            getSupportFragmentManager().beginTransaction().add(com.casual.pok.game.R.id.container, this.webFragment).commit();
        } else {
            this.webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(com.casual.pok.game.R.id.container);
        }
        // A new Task is handed to the shared runner's executor on every creation, including after
        // recreation.
        Runner runner = Runner.Holder.runner;
        runner.executor.execute(runner.new Task());
    }
}
