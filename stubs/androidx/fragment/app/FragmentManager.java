package androidx.fragment.app;

import android.content.Context;

import app.ui.ViewWrapper;

/**
 * Stand-in for the FragmentManager members the app reaches: its lifecycle callback dispatcher,
 * its host and its parent fragment (null for a top-level manager).
 */
public class FragmentManager {
    public final ViewWrapper lifecycleCallbacksDispatcher = new ViewWrapper(this);
    public Host host;
    public Fragment parent;

    /** The host the manager runs in, with the host's context. */
    public static final class Host {
        public Context context;
    }
}
