/*
 * Checks that starting the application sets up crash handling and the device id. The test installs
 * its own default uncaught-exception handler first, then runs the application's onCreate. It then
 * checks that the crash handler keeps that earlier handler and forwards exceptions to it. It also
 * checks that one generated device id is stored in preferences and used as the analytics identity.
 */
package com.braratra.project.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceIdUtils;
import app.util.SpUtils;
import billing.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startChainsCrashHandlerAndIdentifiesAnalyticsWithTheDeviceId() throws Exception {
        List<Throwable> passedOn = new ArrayList<>();
        // Records every exception that reaches the earlier handler, so the test can see whether
        // the crash handler passes crashes on.
        Thread.UncaughtExceptionHandler previous = (thread, e) -> passedOn.add(e);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // This must come after the default handler is set, because onCreate is expected to capture
        // whatever handler is current at that moment as the one to chain to.
        RuntimeEnvironment.getApplication().onCreate();

        assertSame(previous, CrashHandler.handler.defaultHandler);
        RuntimeException crash = new RuntimeException("boom");
        // The default handler is now the crash handler. Sending a crash through it should leave
        // exactly this one exception in the recorded list.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), passedOn);

        String id = DeviceIdUtils.deviceId;
        // The id must be exactly 32 lowercase hex characters. Passing the id as the failure
        // message shows the bad value when the match fails.
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        // The same id must be saved under USER_ORIGIN_UDID in the preferences registered as
        // "spUtils".
        assertEquals(id, SpUtils.spUtilsMap.get("spUtils").sp.getString("USER_ORIGIN_UDID", null));
        // Analytics events carry the device id as distinct id and as the account_id super property.
        SensorsDataAutoTrackHelper.trackViewOnClick(new View(RuntimeEnvironment.getApplication()));
        List<SensorsDataAPI.Event> events = SensorsDataAPI.sharedInstance().events;
        JSONObject properties = events.get(events.size() - 1).properties;
        assertEquals(id, properties.getString("distinct_id"));
        assertEquals(id, properties.getString("account_id"));
    }
}
