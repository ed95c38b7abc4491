/*
 * Checks that setting a base color on ShadowRenderer derives start, middle and end colors that
 * keep the RGB part and lower the alpha. For base 0xFF123456, RGB 0x123456 is kept with alpha 0x44
 * (68), 0x14 (20) and 0, and the start paint carries the start color.
 */
package shadow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {
    @Test
    public void colorsFadeFromAlpha68To0() {
        ShadowRenderer r = new ShadowRenderer();
        r.setBaseColor(0xFF123456);
        assertEquals(0x44123456, r.startColor);
        assertEquals(0x14123456, r.middleColor);
        assertEquals(0x00123456, r.endColor);
        assertEquals(0x44123456, r.startPaint.getColor());
    }
}
