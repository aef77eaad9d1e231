package androidx.activity;

import callbacks.FontCallback;

/**
 * Stand-in for a shrunk Runnable that several callers share by kind: kind 3, the only one used,
 * tells a font callback that the request failed with the given reason.
 */
public final class h_2 implements Runnable {
    private final int reason;
    private final Object callback;

    public h_2(Object owner, int reason, int kind, Object callback) {
        this.reason = reason;
        this.callback = callback;
    }

    @Override
    public void run() {
        ((FontCallback) callback).onTypefaceRequestFailed(reason);
    }
}
