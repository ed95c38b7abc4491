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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import app.click.SingleClickKt;

/**
 * Shows a donation popup over the activity. One button runs RemoveAdsHandler and the other
 * dismisses the popup.
 */
public final class QuitPopupHandler extends Lambda implements Function1 {
    public final WebFragment fragment;

    public QuitPopupHandler(WebFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((ImageView) it, "it");
        Activity activity = this.fragment.getActivity();
        // Does nothing while the fragment has no activity.
        if (activity != null) {
            WebFragment it2 = this.fragment;
            RemoveAdsHandler onPay = new RemoveAdsHandler(it2);
            // The same holder, with the PopupWindow in popup.element, is given to both listeners so
            // either can dismiss the popup.
            Ref.ObjectRef popup = new Ref.ObjectRef();
            popup.element = new PopupWindow(activity);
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
                SingleClickKt.singleClick(cancel, new DismissListener(popup));
            }
            if (ok != null) {
                SingleClickKt.singleClick(ok, new ConfirmListener(onPay, popup));
            }
            ((PopupWindow) popup.element).setContentView(childView);
            ((PopupWindow) popup.element).setFocusable(true);
            ((PopupWindow) popup.element).setWidth(-1);
            ((PopupWindow) popup.element).setHeight(-1);
            ((PopupWindow) popup.element).setBackgroundDrawable(null);
            ((PopupWindow) popup.element).showAtLocation(activity.getWindow().getDecorView(), 17, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
