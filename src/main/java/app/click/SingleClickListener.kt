/*
 * Debounces clicks on one view: the block runs only once the interval since the last accepted
 * click has passed, with both values kept as view tags, and every click is still reported for
 * tracking.
 */
package app.click

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SingleClickListener(val view: View, val block: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // 上次有效点击的时间
        val lastClickTime: Long = if (view.getTag(1123460103) != null) {
            view.getTag(1123460103) as Long
        } else {
            -1001L
        }
        // 两次有效点击的最小间隔
        val interval: Long = if (view.getTag(1123461123) != null) {
            view.getTag(1123461123) as Long
        } else {
            1000L
        }
        val canClick: Boolean
        // Example: last accepted 5000, now 5600, interval 1000 gives 600 < 1000, so the click is
        // dropped and the stored time stays 5000.
        if (currentTimeMillis - lastClickTime >= interval) {
            canClick = true
            view.setTag(1123460103, currentTimeMillis)
        } else {
            canClick = false
        }
        if (canClick) {
            block(v as View)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
