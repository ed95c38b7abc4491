/*
 * Click handler for an ImageView that shows a full-screen confirmation popup inflated from
 * pop_quit. It fills in the two button texts and the description, wires one button to a
 * DismissListener and the other to a ConfirmListener, and shows the window over the activity. The
 * ConfirmListener carries a RemoveAdsHandler, which is not invoked here. Both listeners share one
 * Ref.ObjectRef holding the PopupWindow.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DonationPopupHandler extends Lambda implements Function1 {
    public final WebFragment fragment;

    public DonationPopupHandler(WebFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((ImageView) it, "it");
        Activity activity = this.fragment.getActivity();
        // Without an attached activity there is nothing to inflate into or anchor to, so the click
        // does nothing.
        if (activity != null) {
            // Created up front so the confirm listener can start the remove-ads purchase for this
            // fragment.
            RemoveAdsHandler onPay = new RemoveAdsHandler(this.fragment);
            // The same holder, with the PopupWindow in popup.element, is given to both listeners so
            // either can dismiss the popup.
            Ref.ObjectRef<PopupWindow> popup = new Ref.ObjectRef<>();
            popup.element = new PopupWindow(activity);
            // The window later fills the screen, takes focus and is centred over the decor view.
            View childView = LayoutInflater.from(activity).inflate(R.layout.pop_quit, null);
            // The view with id tv_ok receives the text "Cancel" and the dismiss listener, and
            // tv_cancel receives "OK" and the confirm listener.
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
            popup.element.setContentView(childView);
            popup.element.setFocusable(true);
            popup.element.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.element.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // With no background drawable, the inflated layout alone draws the whole window.
            popup.element.setBackgroundDrawable(null);
            popup.element.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
