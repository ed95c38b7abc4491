/*
 * Receives a string through Android's ValueCallback and switches the fragment between its paid and
 * unpaid donation states. It stores the result in donationPaid, then sets the visibility of the
 * donation layout, the iv_donation icon and the banner to match.
 */
package app.ads;

import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.braratra.project.online.R;
import kotlin.jvm.internal.Intrinsics;

public final class DonationCheckCallback implements ValueCallback<String> {
    public final WebFragment fragment;

    public DonationCheckCallback(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveValue(String it) {
        // The two branches mirror each other. The paid branch hides the donation layout and icon
        // and shows the banner, and the unpaid branch does the reverse.
        if (Intrinsics.areEqual(it, "true")) {
            this.fragment.donationPaid = true;
            this.fragment.setDonationLayoutVisibility(View.GONE);
            // setBannerVisibility is a static helper on WebFragment that takes the fragment as its
            // first argument.
            WebFragment.setBannerVisibility(this.fragment, View.VISIBLE);
            View view = this.fragment.getView();
            ImageView donationIcon = (ImageView) (view != null ? view.findViewById(R.id.iv_donation) : null);
            if (donationIcon != null) {
                donationIcon.setVisibility(View.GONE);
            }
            return;
        }
        this.fragment.donationPaid = false;
        this.fragment.setDonationLayoutVisibility(View.VISIBLE);
        View view2 = this.fragment.getView();
        ImageView donationIcon2 = (ImageView) (view2 != null ? view2.findViewById(R.id.iv_donation) : null);
        if (donationIcon2 != null) {
            donationIcon2.setVisibility(View.VISIBLE);
        }
        WebFragment.setBannerVisibility(this.fragment, View.GONE);
    }
}
