/*
 * Five-second countdown for LandingActivity. Once a second it writes the remaining whole seconds
 * into the close view, and when time runs out it calls navigateToWeb.
 */
package app.ads;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.braratra.project.online.R;
import com.braratra.project.online.web.LandingActivity;

public final class LandingCountdownTimer extends CountDownTimer {
    public final LandingActivity activity;

    public LandingCountdownTimer(LandingActivity activity) {
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = (TextView) this.activity.findViewById(R.id.close);
        if (textView != null) {
            // Integer division truncates, so 4999 ms left shows as "4S".
            textView.setText((millisUntilFinished / 1000L) + "S");
        }
    }

    @Override
    public void onFinish() {
        this.activity.navigateToWeb();
    }
}
