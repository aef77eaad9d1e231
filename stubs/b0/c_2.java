package b0;

import androidx.core.graphics.ColorUtils;

/**
 * Stand-in for a shrunk colour helper: d(color, alpha) hands on to ColorUtils.setAlphaComponent.
 */
public final class c_2 {
    private c_2() {
    }

    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
