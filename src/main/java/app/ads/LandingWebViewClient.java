/*
 * WebViewClient that reports each URL the web view navigates to or loads back to the fragment
 * through WebFragment.recordUrl, tagged with the name of the callback. It also hides the
 * fragment's progress indicator when a page finishes. Every callback still defers to the default
 * WebViewClient behaviour, so loading and request handling are unchanged.
 */
package app.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.jvm.internal.Intrinsics;

public final class LandingWebViewClient extends WebViewClient {
    public final WebFragment fragment;

    public LandingWebViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.stringPlus("url ", url);
        if (url != null) {
            WebFragment.recordUrl(this.fragment, url, "shouldOverrideUrlLoading");
        }
        // The default returns false, so the web view loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.stringPlus("onPageStarted url:", url);
        if (url != null) {
            WebFragment.recordUrl(this.fragment, url, "onPageStarted");
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (url != null) {
            WebFragment.recordUrl(this.fragment, url, "onPageFinished");
        }
        // hideProgress runs whether or not url is null; ProgressChromeClient also hides it when
        // progress reaches 100.
        WebFragment.hideProgress(this.fragment);
        Intrinsics.stringPlus("onPageFinished url:", url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Returning the default, null, lets the web view fetch every resource normally.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.stringPlus("request?.url ", request == null ? null : request.getUrl());
        if (request != null) {
            Uri it = request.getUrl();
            if (it != null) {
                WebFragment fragment = this.fragment;
                String it2 = it.toString();
                // This overload receives a Uri, which is converted to a string before it is
                // recorded under its own tag.
                Intrinsics.checkNotNullExpressionValue(it2, "it.toString()");
                WebFragment.recordUrl(fragment, it2, "shouldOverrideUrlLoading request");
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
