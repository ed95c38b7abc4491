/**
 * Stand-in for the Sensors Data analytics SDK's SensorsDataAutoTrackHelper (not served here): records
 * a "$AppClick" event per click and a "$WebPageLoad" event per page load with SensorsDataAPI.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    /** The view may be null; then the click is recorded without element properties. */
    public static void trackViewOnClick(View view) {
        if (view == null) {
            SensorsDataAPI.sharedInstance().track("$AppClick");
            return;
        }
        String id = null;
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // A generated id has no resource name.
            }
        }
        String content = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        SensorsDataAPI.sharedInstance().track("$AppClick", "$element_type", view.getClass().getName(),
                "$element_id", id, "$element_content", content);
    }

    public static void loadUrl2(View webView, String url) {
        SensorsDataAPI.sharedInstance().track("$WebPageLoad", "$url", url);
    }
}
