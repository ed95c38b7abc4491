/*
 * Click block for a popup's confirm button. It shares the same PopupWindow holder as the cancel
 * button's DismissListener.
 */
package listeners;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Click block of a popup's confirming button: dismisses the popup, then runs the action.
 */
public final class ConfirmListener extends Lambda implements Function1 {
    public final Function0 action;
    public final Ref.ObjectRef<PopupWindow> popup;

    public ConfirmListener(Function0 action, Ref.ObjectRef<PopupWindow> popup) {
        super(1);
        this.action = action;
        this.popup = popup;
    }

    @Override
    public Object invoke(Object it) {
        // The popup is closed before the action runs, so it is gone even if the action throws or
        // opens another window.
        this.popup.element.dismiss();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
