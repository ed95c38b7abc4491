/*
 * Places a loaded banner ad in the host fragment's layout: it detaches the ad view from any
 * earlier parent, reveals the banner container, then replaces the inner layout's content with the
 * view, centered.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.openmediation.sdk.banner.BannerAdListener
import com.openmediation.sdk.utils.error.Error
import com.braratra.project.online.R

class BannerLoadListener(val host: WebFragment) : BannerAdListener {

    override fun onBannerAdLoaded(instanceId: String?, view: View?) {
        // With a null view there is nothing to show, so the layout stays unchanged.
        view ?: return

        // A View can have only one parent, so addView would throw if the view were still attached
        // elsewhere.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        //BANNER显示逻辑
        host.view?.findViewById<ConstraintLayout>(R.id.cl_banner_ad)?.visibility = View.VISIBLE
        // Clearing first keeps one banner on screen when loads repeat.
        host.view?.findViewById<RelativeLayout>(R.id.banner_ad)?.removeAllViews()
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        // host.view is null when the fragment has no view, and the safe calls then skip the
        // update.
        host.view?.findViewById<RelativeLayout>(R.id.banner_ad)?.addView(view, params)
    }

    override fun onBannerAdClicked(instanceId: String?) {
    }

    override fun onBannerAdLoadFailed(instanceId: String?, error: Error?) {
        error?.errorCode
        error?.errorMessage
    }
}
