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
        // (8 is View.GONE) and shows the banner (0 is View.VISIBLE), and the unpaid branch does
        // the reverse.
        if (Intrinsics.areEqual(it, "true")) {
            this.fragment.donationPaid = true;
            this.fragment.setDonationLayoutVisibility(8);
            WebFragment.setBannerVisibility(this.fragment, 0);
            // getView is null once the fragment's view is gone, so the icon update is skipped
            // then.
            View view = this.fragment.getView();
            ImageView donationIcon = (ImageView) (view != null ? view.findViewById(R.id.iv_donation) : null);
            if (donationIcon != null) {
                donationIcon.setVisibility(8);
            }
            return;
        }
        this.fragment.donationPaid = false;
        this.fragment.setDonationLayoutVisibility(0);
        View view2 = this.fragment.getView();
        ImageView donationIcon2 = (ImageView) (view2 != null ? view2.findViewById(R.id.iv_donation) : null);
        if (donationIcon2 != null) {
            donationIcon2.setVisibility(0);
        }
        WebFragment.setBannerVisibility(this.fragment, 8);
    }
}
