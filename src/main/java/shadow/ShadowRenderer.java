/*
 * Keeps one base color as three alpha variants and the paints drawn with them. The constructor
 * sets black through setBaseColor, so startPaint always has a color before first use.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the colors and paints used to draw shadows.
 */
public class ShadowRenderer {
  public static final int[] shadowColors = new int[3];
  public static final int[] outlineColors = new int[4];
  public static final float[] shadowStops = {0f, .5f, 1f};
  public static final float[] outlineStops = {0f, 0f, .5f, 1f};
  public int startColor;
  public int middleColor;
  public int endColor;
  public final Path shadowPath = new Path();
  public Paint fillPaint = new Paint();
  public final Paint startPaint = new Paint();
  public final Paint blurPaint;
  public final Paint blurPaintCopy;

  public ShadowRenderer() {
    this.setBaseColor(Color.BLACK);
    this.fillPaint.setColor(Color.TRANSPARENT);
    this.blurPaint = new Paint(Paint.DITHER_FLAG);
    this.blurPaint.setStyle(Paint.Style.FILL);
    // The copy constructor takes blurPaint's flags and fill style at this point. Later changes to
    // either paint do not reach the other.
    this.blurPaintCopy = new Paint(this.blurPaint);
  }

  // Derives the three gradient colors from the base color and applies the start color.
  public void setBaseColor(int baseColor) {
    // Alpha falls from 68 to 20 to 0 out of 255, roughly 27%, 8% and 0% opacity. The RGB of
    // baseColor is kept unchanged.
    this.startColor = ColorUtils.setAlphaComponent(baseColor, 68);
    this.middleColor = ColorUtils.setAlphaComponent(baseColor, 20);
    this.endColor = ColorUtils.setAlphaComponent(baseColor, 0);
    this.startPaint.setColor(this.startColor);
  }
}
