/*
 * Logs the ad SDK's init outcome: success at debug level, and the error at error level. Nothing
 * else reacts to either callback.
 */
package app.ads;

import android.util.Log;

import com.openmediation.sdk.InitCallback;
import com.openmediation.sdk.utils.error.Error;

/**
 * The ad SDK's init callback: logs the outcome.
 */
public final class AdInitListener implements InitCallback {
    @Override
    public void onSuccess() {
        Log.d("AdInitListener", "ad SDK initialized");
    }

    @Override
    public void onError(Error error) {
        Log.e("AdInitListener", "ad SDK init failed: " + error);
    }
}
