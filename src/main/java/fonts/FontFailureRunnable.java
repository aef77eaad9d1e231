package fonts;

import callbacks.FontCallback;

/**
 * Tells a font callback that the request failed with the given reason. Kind 3 is the only kind
 * used.
 */
public final class FontFailureRunnable implements Runnable {
    private final int reason;
    private final FontCallback callback;

    public FontFailureRunnable(Object owner, int reason, int kind, FontCallback callback) {
        this.reason = reason;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
