/*
 * Sets up process-wide services when the application starts. It records the application for later
 * lookups and chains a crash handler ahead of the previous default one. It starts Bugly crash
 * reporting and Sensors Data analytics, both keyed by the device id, and initialises the
 * OpenMediation ad SDK. These steps run before any activity is created, so activities such as the
 * landing screen start with the ad SDK and analytics already set up.
 */
package com.braratra.project.online;

import android.app.Application;
import android.content.Context;

import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdInitListener;

import app.util.AppContextHolder;
import app.util.DeviceIdUtils;

import billing.CrashHandler;
import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {
    @Override
    public void attachBaseContext(Context base) {
        // Assigned before super.attachBaseContext so code that reads AppContextHolder.context
        // early in startup already sees this application.
        AppContextHolder.context = this;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler handler = CrashHandler.handler;
        // The previous default handler is captured before the replacement is installed; in the
        // reverse order CrashHandler would store itself as its own fallback.
        handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        if (!("YOUR_BUGLY_APP_ID".length() == 0)) {
            Context context = getApplicationContext();
            CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
            userStrategy.setDeviceID(DeviceIdUtils.deviceId);
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, userStrategy);
            CrashReport.setUserId(DeviceIdUtils.deviceId);
        }
        Intrinsics.stringPlus("url:", "http://data1.analytics.example/sa?project=chosen_product");
        SAConfigOptions options = new SAConfigOptions("http://data1.analytics.example/sa?project=chosen_product");
        options.setAutoTrackEventType(3).enableLog(false);
        SensorsDataAPI.startWithConfigOptions(this, options);
        Intrinsics.stringPlus("udid:", DeviceIdUtils.deviceId);
        // Analytics events are tied to DeviceIdUtils.deviceId, the same value given to Bugly as
        // device and user id.
        SensorsDataAPI.sharedInstance(this).identify(DeviceIdUtils.deviceId);
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put("app_version_code", 13);
            superProperties.put("app_version_name", 13);
            superProperties.put("p_product", "pikpok");
            superProperties.put("account_id", DeviceIdUtils.deviceId);
            // The Sensors SDK attaches super properties to every later event; a JSONException only
            // skips them and leaves analytics running.
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // NONE means no ad type is preloaded at init; the landing screen requests its native ad
        // itself.
        InitConfiguration initConfiguration = new InitConfiguration.Builder()
                .appKey(getResources().getString(com.casual.pok.game.R.string.ad_app_key))
                .preloadAdTypes(OmAds.AD_TYPE.NONE)
                .logEnable(true)
                .build();
        OmAds.init(initConfiguration, new AdInitListener());
    }
}
