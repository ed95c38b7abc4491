/** Stand-in for the Sensors Data analytics SDK's SAConfigOptions (not served here). */
package com.sensorsdata.analytics.android.sdk;

public final class SAConfigOptions {
    final String serverUrl;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /** The stand-in records every click and page load it is handed, whatever the type. */
    public SAConfigOptions setAutoTrackEventType(int eventType) {
        return this;
    }

    /** The stand-in always logs its events. */
    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }
}
