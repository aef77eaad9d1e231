package androidx.fragment.app;

import android.content.Context;

import app.ui.ViewWrapper;

/**
 * Stand-in for the shrunk FragmentManager: l is its lifecycle callback dispatcher, t its host and v
 * its parent fragment (null for a top-level manager).
 */
public class i0_2 {
    public final ViewWrapper l = new ViewWrapper(this);
    public Host t;
    public s_2 v;

    /** The host the manager runs in; e is the host's context. */
    public static final class Host {
        public Context e;
    }
}
