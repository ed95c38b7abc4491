/*
 * Click handler, invoked with an ImageView, that toggles the banner fold state kept in the
 * fragment's isFolded flag. Folding is done here, while unfolding is left to
 * WebFragment.restoreFold.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braratra.project.online.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FoldClickHandler extends Lambda implements Function1 {
    public final WebFragment fragment;

    public FoldClickHandler(WebFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        // Only the null check uses the argument; the fold icon is looked up again by id.
        Intrinsics.checkNotNullParameter((ImageView) it, "it");
        // Toggles the fold. When folded, restoreFold undoes it. Otherwise the flag is set, the
        // icon changes to fold-up, and banner_ad is hidden.
        if (this.fragment.isFolded) {
            this.fragment.restoreFold();
        } else {
            this.fragment.isFolded = true;
            View view = this.fragment.getView();
            ImageView ivFold = view == null ? null : (ImageView) view.findViewById(R.id.iv_fold);
            if (ivFold != null) {
                ivFold.setImageResource(com.casual.pok.game.R.mipmap.icon_fold_up);
            }
            View view2 = this.fragment.getView();
            // If there is no root view or no banner_ad view, the panel keeps its visibility even
            // though isFolded has already been set to true.
            RelativeLayout llPanel = view2 == null ? null : (RelativeLayout) view2.findViewById(R.id.banner_ad);
            if (llPanel != null) {
                llPanel.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
