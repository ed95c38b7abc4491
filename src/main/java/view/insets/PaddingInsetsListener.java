package view.insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

// Adds the chosen insets to the padding, applies it and hands on to the next listener.
public final class PaddingInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
   public final boolean applyBottomInset;
   public final boolean applyStartInset;
   public final boolean applyEndInset;
   public final ViewUtils.OnApplyWindowInsetsListener nextListener;

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.PaddingState padding) {
      if(this.applyBottomInset) {
         padding.bottom += insets.getSystemWindowInsetBottom();
      }

      // In right-to-left layout start and end swap sides, so the left inset goes to end and the right to start.
      // Each value then stays on the same physical side.
      boolean isRtl = ViewUtils.isLayoutRtl(v);
      if(this.applyStartInset) {
         if(isRtl) {
            padding.end += insets.getSystemWindowInsetLeft();
         } else {
            padding.start += insets.getSystemWindowInsetLeft();
         }
      }

      if(this.applyEndInset) {
         if(isRtl) {
            padding.start += insets.getSystemWindowInsetRight();
         } else {
            padding.end += insets.getSystemWindowInsetRight();
         }
      }

      // Through applyInsetsListener the padding is a fresh copy for each dispatch, so these sums
      // never pile up across dispatches.
      v.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
      ViewUtils.OnApplyWindowInsetsListener next = this.nextListener;
      // The next listener gets the padding with the insets already added. With no next listener,
      // the insets are returned unchanged.
      return next != null?next.onApplyWindowInsets(v, insets, padding):insets;
   }

   public PaddingInsetsListener(boolean applyBottomInset, boolean applyStartInset, boolean applyEndInset, ViewUtils.OnApplyWindowInsetsListener listener) {
      this.applyBottomInset = applyBottomInset;
      this.applyStartInset = applyStartInset;
      this.applyEndInset = applyEndInset;
      this.nextListener = listener;
   }
}
