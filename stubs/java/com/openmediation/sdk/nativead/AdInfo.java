/** Stand-in for the OpenMediation ad SDK's native AdInfo: a plain, non-template placeholder ad (not served here). */
package com.openmediation.sdk.nativead;

import android.view.View;

public final class AdInfo {
    private final String title;
    private final String desc;
    private final String callToActionText;

    AdInfo(String placementId) {
        title = "Ad " + placementId;
        desc = "Placeholder ad for placement " + placementId;
        callToActionText = "Open " + placementId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public boolean isTemplateRender() {
        return false;
    }

    /** Only template ads bring their own view. */
    public View getView() {
        return null;
    }
}
