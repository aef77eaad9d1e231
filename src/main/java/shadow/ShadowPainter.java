/*
 * Holds the paints, path and gradient arrays used to draw shadows. The color and position arrays
 * are static, so every instance shares them; each color array has as many slots as its position
 * array. The constructor gives the shadow paint the start color, makes one paint fully
 * transparent, and sets up two dithered fill paints with the same settings.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] ambientColors = new int[4];
    /**
     * The first two stops both sit at 0.0, so the first color only covers the very start before
     * the ramp begins.
     */
    public static final float[] ambientPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    /**
     * Black, with its alpha stepping 68, 20, 0 from start to end.
     */
    public int startColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
    public int middleColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    public int endColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);
    public final Paint fillPaint;
    public final Paint secondaryFillPaint;

    public ShadowPainter() {
        shadowPaint.setColor(startColor);
        transparentPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // The copy takes the fill paint's settings, so each paint can later be changed without
        // affecting the other.
        secondaryFillPaint = new Paint(fillPaint);
    }

}
