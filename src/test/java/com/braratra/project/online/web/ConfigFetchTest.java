/*
 * Checks that the config model is fetched from the local test backend, either when the landing
 * screen starts or by the web screen's runner task. Both tests depend on global state, so setUp
 * clears the static preferences and config before each one.
 */
package com.braratra.project.online.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.StatusBarUtils;
import com.braratra.project.online.config.Config;
import com.braratra.project.online.config.Runner;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {
    private String backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Both are static, so a value left by an earlier test would make the null checks below
        // pass without any fetch.
        StatusBarUtils.preferences = null;
        Config.model = null;
    }

    @Test
    public void landingScreenFetchFillsConfigWithTheServedModel() throws Exception {
        Robolectric.buildActivity(LandingActivity.class).setup();
        // Polls for at most 200 rounds of 25 ms, about five seconds, idling the main looper each
        // time so posted callbacks can store the model.
        for (int i = 0; i < 200 && Config.model == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(backend + "/home.html", Config.model.getUrl());
        // Categories are zero-based, so index 1 is the second category served by the backend.
        assertEquals("Cards", Config.model.getCategories().get(1).getName());
        assertEquals(backend + "/home.html?category=cards", Config.model.getCategories().get(1).getUrl());
    }

    @Test
    public void webScreenRunnerTaskFetchesTheConfigWhenNoneHasArrived() throws Exception {
        Robolectric.buildActivity(WebActivity.class).setup();
        // Blocks until an empty task on the runner's executor has run. The assertion assumes the
        // fetch queued before it has finished by then.
        Runner.Holder.runner.executor.submit(() -> { }).get();
        assertEquals(backend + "/home.html", Config.model.getUrl());
    }
}
