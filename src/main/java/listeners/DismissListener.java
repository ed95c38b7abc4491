/*
 * Click block for a popup's cancel button. It closes the window through the holder it shares with
 * ConfirmListener.
 */
package listeners;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Click block of a popup's cancelling button: dismisses the popup.
 */
public final class DismissListener extends Lambda implements Function1 {
    public final Ref.ObjectRef<PopupWindow> popup;

    public DismissListener(Ref.ObjectRef<PopupWindow> popup) {
        super(1);
        this.popup = popup;
    }

    @Override
    public Object invoke(Object it) {
        // popup.element must already be set, as DonationPopupHandler does before wiring the
        // clicks.
        this.popup.element.dismiss();
        return Unit.INSTANCE;
    }
}
