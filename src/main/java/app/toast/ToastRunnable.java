package app.toast;

import android.widget.Toast;

import app.util.AppContextHolder;

import com.braratra.project.online.web.LandingActivity;

/**
 * One Runnable for the UI actions that are posted: kind 2 shows the target String as a Toast, kind 3 sends the
 * target LandingActivity on to the web screen when no ad has loaded.
 */
public final class ToastRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ToastRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                Toast.makeText(AppContextHolder.getContext(), (String) target, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                LandingActivity activity = (LandingActivity) target;
                if (!activity.adLoaded) {
                    activity.navigateToWeb();
                }
                return;
        }
    }
}
