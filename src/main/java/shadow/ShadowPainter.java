package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import b0.c_2;

public final class ShadowPainter {
    /**
     * These arrays are static and shared by every instance, so a write from one painter affects
     * all of them.
     */
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] ambientColors = new int[4];
    public static final float[] ambientPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    /**
     * -16777216 is opaque black (0xFF000000). The second argument steps 68, 20, 0 from start to
     * end.
     */
    public int startColor = c_2.d(-16777216, 68);
    public int middleColor = c_2.d(-16777216, 20);
    public int endColor = c_2.d(-16777216, 0);
    public final Paint fillPaint;
    public final Paint secondaryFillPaint;

    public ShadowPainter() {
        shadowPaint.setColor(startColor);
        transparentPaint.setColor(0);
        // 4 is Paint.DITHER_FLAG.
        fillPaint = new Paint(4);
        fillPaint.setStyle(Paint.Style.FILL);
        // This copies fillPaint's settings once; later changes to either paint stay separate.
        secondaryFillPaint = new Paint(fillPaint);
    }

}
