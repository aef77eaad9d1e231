package androidx.fragment.app;

/**
 * Stand-in for the shrunk Fragment: n() is getParentFragmentManager, the manager the fragment was
 * added to.
 */
public class s_2 {
    public i0_2 manager;

    public i0_2 n() {
        return manager;
    }
}
