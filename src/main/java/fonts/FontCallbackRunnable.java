package fonts;

import android.graphics.Typeface;

import callbacks.FontCallback;

/**
 * Hands a retrieved typeface to the callback. Kind 0 is the only kind used.
 */
public final class FontCallbackRunnable implements Runnable {
    private final FontCallback callback;
    private final Typeface typeface;

    public FontCallbackRunnable(Object owner, FontCallback callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
