/*
 * Wraps one ViewGroup's overlay so Drawables can be added to it or removed from it.
 */
package view.insets;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/** Adds and removes Drawables on a ViewGroup's overlay. */
public final class OverlayHelper {
   public final ViewGroupOverlay overlay;

   public OverlayHelper(ViewGroup group) {
      // The overlay is fetched once, at construction.
      this.overlay = group.getOverlay();
   }

   public void add(Drawable drawable) {
      this.overlay.add(drawable);
   }

   public void remove(Drawable drawable) {
      this.overlay.remove(drawable);
   }
}
