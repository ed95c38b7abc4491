/*
 * Logs the URL of each backend call when it ends or fails; failures also log the IOException.
 */
package network.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Logs how each backend call ended.
 */
public final class ApiEventListener extends EventListener {
    public static final ApiEventListener instance = new ApiEventListener();
    /**
     * Every call gets the same stateless instance.
     */
    public static final EventListener.Factory factory = call -> instance;

    @Override
    public void callEnd(Call call) {
        Log.d("ApiEventListener", "call ended: " + call.request().url());
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        Log.w("ApiEventListener", "call failed: " + call.request().url(), ioe);
    }
}
