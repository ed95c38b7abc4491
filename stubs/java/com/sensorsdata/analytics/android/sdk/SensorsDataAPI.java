/**
 * Stand-in for the Sensors Data analytics SDK's SensorsDataAPI (not served here). It keeps the
 * distinct id and the super properties, and records events in {@link #events} and the log; it sends
 * nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI instance = new SensorsDataAPI();

    /** One recorded event: its name and its properties. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    /** Every event recorded so far, oldest first. */
    public final List<Event> events = new ArrayList<>();

    private final JSONObject superProperties = new JSONObject();
    private String distinctId;

    private SensorsDataAPI() {
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        Log.i(TAG, "started for " + options.serverUrl + " (stand-in: nothing is sent)");
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return instance;
    }

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        putAll(superProperties, properties);
    }

    /** Records an event with the super properties, the distinct id and the given name/value pairs. */
    synchronized void track(String name, String... pairs) {
        JSONObject properties = new JSONObject();
        putAll(properties, superProperties);
        put(properties, "distinct_id", distinctId);
        for (int i = 0; i < pairs.length; i += 2) {
            put(properties, pairs[i], pairs[i + 1]);
        }
        events.add(new Event(name, properties));
        Log.i(TAG, name + " " + properties);
    }

    private static void putAll(JSONObject json, JSONObject from) {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(json, key, from.opt(key));
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
