package fonts;

import android.graphics.Typeface;

/**
 * The outcome of a font request: reason 0 and the typeface, or the reason it failed.
 */
public final class FontResult {
    public final Typeface typeface;
    public final int reason;

    public FontResult(Typeface typeface, int reason) {
        this.typeface = typeface;
        this.reason = reason;
    }
}
