package views;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view under root with that id, or null. */
    public static View findById(View root, int id) {
        return root.findViewById(id);
    }
}
