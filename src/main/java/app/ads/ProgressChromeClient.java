/*
 * WebChromeClient that hides the fragment's progress indicator once loading reaches 100 and
 * answers every JavaScript alert without showing a dialog.
 */
package app.ads;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressChromeClient extends WebChromeClient {
    public final WebFragment fragment;

    public ProgressChromeClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Intrinsics.stringPlus("onProgressChanged newProgress ", newProgress);
        if (newProgress == 100) {
            WebFragment.hideProgress(this.fragment);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirming the result and returning true tells the web view the alert was handled, so
        // page scripts waiting on alert() resume at once.
        if (result != null) {
            result.confirm();
        }
        return true;
    }
}
