/*
 * Copies the device id to the clipboard when a view is clicked. It then shows a confirmation toast
 * on the main thread and reports the click to the Sensors Data auto-track helper. The companion
 * object holds one shared instance.
 */
package app.ads

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.view.View
import app.toast.ToastRunnable
import app.util.AppContextHolder
import app.util.DeviceIdUtils
import billing.MainThreadHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CopyUdidClickListener : View.OnClickListener {

    companion object {
        @JvmField
        val instance: CopyUdidClickListener = CopyUdidClickListener()
    }

    override fun onClick(view: View?) {
        val udid: String = DeviceIdUtils.deviceId
        val context: Context = AppContextHolder.getContext()
        val clipboard: ClipboardManager = context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty because only the copied text is used when pasting.
        clipboard.setPrimaryClip(ClipData.newPlainText("", udid))

        val message = "Udid has been copied to the clipboard！"
        if (!TextUtils.isEmpty(message)) {
            val toastRunnable = ToastRunnable(message, 2)
            // Show directly on the main thread, otherwise post to the main handler
            if (Looper.getMainLooper() == Looper.myLooper()) {
                toastRunnable.run()
            } else {
                MainThreadHelper.mainHandler.post(toastRunnable)
            }
        }
        // Tracking runs on every click, after the copy and the toast.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
