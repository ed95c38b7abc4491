/*
 * Static view helpers. The insets path records the view's padding once; on each dispatch it hands
 * a fresh copy to a three-argument listener such as PaddingInsetsListener, which may add insets to
 * that copy before applying it. The other helpers find the content view, convert units, sum
 * ancestor elevation and map tint codes.
 */
package view.insets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ViewUtils {
   // Each insets dispatch starts again from the padding the view had here.
   public static void applyInsetsListener(final View view, final ViewUtils.OnApplyWindowInsetsListener listener) {
      final ViewUtils.PaddingState initialState = new ViewUtils.PaddingState(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
      ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
         @Override
         public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
            // Copying means no listener can change initialState, so repeated dispatches never
            // stack insets on top of earlier ones.
            return listener.onApplyWindowInsets(view, insets, new ViewUtils.PaddingState(initialState));
         }
      });
      // An attached view is asked for insets now; a detached one gets a one-shot listener that
      // asks when it attaches.
      if(view.isAttachedToWindow()) {
         view.requestApplyInsets();
      } else {
         view.addOnAttachStateChangeListener(new InsetsRequestOnAttach());
      }

   }

   public static OverlayHelper createOverlayHelper(View view) {
      ViewGroup group = findContentView(view);
      // Returns null when findContentView finds no container, so callers must handle null.
      return group == null?null:new OverlayHelper(group);
   }

   public static float dpToPx(Context context, int dp) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by display density: 8 dp at density
      // 2.0 gives 16.0 px.
      return TypedValue.applyDimension(1, (float)dp, context.getResources().getDisplayMetrics());
   }

   // The window's content view, else the root view if it is another ViewGroup.
   public static ViewGroup findContentView(View view) {
      ViewGroup result = null;
      if(view != null) {
         View rootView = view.getRootView();
         ViewGroup content = (ViewGroup)rootView.findViewById(android.R.id.content);
         if(content != null) {
            result = content;
         } else if(rootView != view && rootView instanceof ViewGroup) {
            result = (ViewGroup)rootView;
            return result;
         }
      }

      return result;
   }

   public static float getTotalElevation(View view) {
      float elevation = 0.0F;

      // Adds up the elevation of each ancestor that is a View and stops at the first parent that
      // is not one. The view's own elevation is left out.
      for(ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
         elevation = ((View)parent).getElevation() + elevation;
      }

      return elevation;
   }

   public static boolean isLayoutRtl(View view) {
      boolean rtl;
      // 1 is View.LAYOUT_DIRECTION_RTL.
      if(view.getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      return rtl;
   }

   public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
      // Only these six codes map to a mode; any other value returns defaultMode.
      switch(value) {
      case 3:
         return PorterDuff.Mode.SRC_OVER;
      case 5:
         return PorterDuff.Mode.SRC_IN;
      case 9:
         return PorterDuff.Mode.SRC_ATOP;
      default:
         switch(value) {
         case 14:
            return PorterDuff.Mode.MULTIPLY;
         case 15:
            return PorterDuff.Mode.SCREEN;
         case 16:
            return PorterDuff.Mode.ADD;
         default:
            return defaultMode;
         }
      }
   }

   public interface OnApplyWindowInsetsListener {
      WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.PaddingState padding);
   }

   /**
    * Mutable padding in relative terms (start and end, not left and right), passed along a
    * listener chain that may add insets to it.
    */
   public static class PaddingState {
      public int bottom;
      public int end;
      public int start;
      public int top;

      public PaddingState(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
         this.start = paddingStart;
         this.top = paddingTop;
         this.end = paddingEnd;
         this.bottom = paddingBottom;
      }

      /**
       * Gives each insets dispatch its own copy of the recorded padding.
       */
      public PaddingState(ViewUtils.PaddingState state) {
         this.start = state.start;
         this.top = state.top;
         this.end = state.end;
         this.bottom = state.bottom;
      }
   }
}
