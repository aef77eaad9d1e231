package androidx.fragment.app;

/**
 * Stand-in for the Fragment members the app reaches: the manager the fragment was added to.
 */
public class Fragment {
    public FragmentManager manager;

    public FragmentManager getParentFragmentManager() {
        return manager;
    }
}
