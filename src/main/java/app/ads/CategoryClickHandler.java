/*
 * Click handler that opens a game category in the fragment's web view. The clicked
 * ConstraintLayout carries a GameCategory as its tag, and that category's URL is loaded into the
 * webView found in the fragment's root view. The same view and URL are then passed to
 * SensorsDataAutoTrackHelper.loadUrl2.
 */
package app.ads;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.braratra.project.online.R;
import com.braratra.project.online.config.model.GameCategory;
import com.braratra.project.online.config.view.EnhanceWebView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CategoryClickHandler extends Lambda implements Function1 {
    public final WebFragment fragment;

    public CategoryClickHandler(WebFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        ConstraintLayout constraintLayout = (ConstraintLayout) it;
        Intrinsics.checkNotNullParameter(constraintLayout, "it");
        Object tag = constraintLayout.getTag();
        // A missing tag, or a tag of any other type, yields null, so the click does nothing.
        GameCategory category = tag instanceof GameCategory ? (GameCategory) tag : null;
        if (category != null) {
            String url = category.getUrl();
            // A category without a URL is ignored, and so is a fragment with no view or no
            // webView.
            if (url != null) {
                View view = this.fragment.getView();
                EnhanceWebView webView = (EnhanceWebView) (view != null ? view.findViewById(R.id.webView) : null);
                if (webView != null) {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
