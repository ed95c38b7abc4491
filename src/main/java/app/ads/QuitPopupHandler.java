package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.casual.pok.game.R;

import listeners.ConfirmListener;
import listeners.DismissListener;

/**
 * Shows a donation popup over the activity. One button runs RemoveAdsHandler and the other
 * dismisses the popup.
 */
public final class QuitPopupHandler extends e6.f_2 implements d6.l_2 {
    public final WebFragment fragment;

    public QuitPopupHandler(WebFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object c(Object it) {
        x3.e_2.k((ImageView) it, "it");
        Activity activity = this.fragment.getActivity();
        // Does nothing while the fragment has no activity.
        if (activity != null) {
            WebFragment it2 = this.fragment;
            RemoveAdsHandler onPay = new RemoveAdsHandler(it2);
            // The same holder, with the PopupWindow in popup.a, is given to both listeners so
            // either can dismiss the popup.
            e6.h_2 popup = new e6.h_2<>();
            popup.a = new PopupWindow(activity);
            // The window later fills the screen (-1 is MATCH_PARENT), takes focus and is centred
            // (17 is Gravity.CENTER) over the decor view.
            View childView = LayoutInflater.from(activity).inflate(R.layout.pop_quit, null);
            TextView cancel = (TextView) childView.findViewById(R.id.tv_ok);
            TextView desc = (TextView) childView.findViewById(R.id.tv_desc);
            TextView ok = (TextView) childView.findViewById(R.id.tv_cancel);
            if (cancel != null) {
                cancel.setText("Cancel");
            }
            if (ok != null) {
                ok.setText("OK");
            }
            if (desc != null) {
                desc.setText(
                        "Help us by donating this amount so we can continue to keep the app running.");
            }
            if (cancel != null) {
                androidx.appcompat.widget.f_2.A0(cancel, 0L, new DismissListener(popup), 1);
            }
            if (ok != null) {
                androidx.appcompat.widget.f_2.A0(ok, 0L, new ConfirmListener(onPay, popup), 1);
            }
            ((PopupWindow) popup.a).setContentView(childView);
            ((PopupWindow) popup.a).setFocusable(true);
            ((PopupWindow) popup.a).setWidth(-1);
            ((PopupWindow) popup.a).setHeight(-1);
            ((PopupWindow) popup.a).setBackgroundDrawable(null);
            ((PopupWindow) popup.a).showAtLocation(activity.getWindow().getDecorView(), 17, 0, 0);
        }
        return x5.f_2.a;
    }
}
