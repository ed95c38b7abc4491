/*
 * Robolectric test that PaddingInsetsListener adds system window insets to the view's own padding,
 * without piling them up over repeated dispatches, and swaps left and right in RTL.
 */
package view.insets;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaddingInsetsListenerTest {
    @Test
    public void addsInsetsToPaddingOncePerDispatchSwappedInRtl() {
        Application app = RuntimeEnvironment.getApplication();
        // Without this flag the View ignores the RTL direction set later.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View v = new View(app);
        v.setPaddingRelative(1, 2, 3, 4);
        ViewUtils.applyInsetsListener(v, new PaddingInsetsListener(true, true, true, null));
        WindowInsetsCompat in = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();
        ViewCompat.dispatchApplyWindowInsets(v, in);
        ViewCompat.dispatchApplyWindowInsets(v, in);
        // Start is 1+10=11, end 3+30=33 and bottom 4+40=44, while top stays 2 in this setup; the
        // second dispatch still gives 11, not 21.
        assertArrayEquals(new int[] {11, 2, 33, 44}, padding(v));
        v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ViewCompat.dispatchApplyWindowInsets(v, in);
        // In RTL, start takes the right inset (1+30=31) and end takes the left one (3+10=13).
        assertArrayEquals(new int[] {31, 2, 13, 44}, padding(v));
    }

    static int[] padding(View v) {
        return new int[] {v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(), v.getPaddingBottom()};
    }
}
