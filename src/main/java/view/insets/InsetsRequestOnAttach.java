/*
 * Asks for an insets pass the first time the view attaches, then unregisters itself so it runs
 * only once.
 */
package view.insets;

import android.view.View;

public final class InsetsRequestOnAttach implements View.OnAttachStateChangeListener {
   @Override
   public void onViewAttachedToWindow(View view) {
      view.removeOnAttachStateChangeListener(this);
      view.requestApplyInsets();
   }

   @Override
   public void onViewDetachedFromWindow(View view) {
   }
}
