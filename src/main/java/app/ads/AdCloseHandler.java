/*
 * Click handler, invoked with a ConstraintLayout, that closes the current native ad and asks for a
 * new one. It hides the fragment's close_layout, empties adContainer and then calls
 * NativeAd.loadAd with the fragment's adPlacementId. Both view lookups go through the fragment's
 * current root view, so when the fragment has no view both lookups yield null and only the load
 * request runs.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.openmediation.sdk.nativead.NativeAd;
import com.braratra.project.online.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AdCloseHandler extends Lambda implements Function1 {
    public final WebFragment fragment;

    public AdCloseHandler(WebFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        // The argument is only checked for null; nothing else in the method reads it.
        Intrinsics.checkNotNullParameter((ConstraintLayout) it, "it");
        View view = this.fragment.getView();
        // Hides the close layout.
        ConstraintLayout constraintLayout = view == null ? null : (ConstraintLayout) view.findViewById(R.id.close_layout);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.GONE);
        }
        View view2 = this.fragment.getView();
        ViewGroup container = view2 == null ? null : (RelativeLayout) view2.findViewById(R.id.adContainer);
        // Existing ad views are removed before a new native ad is requested with the fragment's
        // ad placement id.
        if (container != null) {
            container.removeAllViews();
        }
        NativeAd.loadAd(this.fragment.adPlacementId);
        return Unit.INSTANCE;
    }
}
