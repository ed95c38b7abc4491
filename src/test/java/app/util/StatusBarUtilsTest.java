/*
 * Checks StatusBarUtils.blendColor at blend amount 51 and at blend amount 0.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StatusBarUtilsTest {
    @Test
    public void blendColorDarkensOpaqueAndKeepsColorAtAlpha0() {
        // The expected channels are the input channels times 204/255, rounded: 0xC0 = 192 gives
        // 153.6, so 0x9A. Alpha stays 0xFF.
        assertEquals(0xFF66339A, StatusBarUtils.blendColor(0xFF8040C0, 51));
        assertEquals(0x808040C0, StatusBarUtils.blendColor(0x808040C0, 0));
    }
}
