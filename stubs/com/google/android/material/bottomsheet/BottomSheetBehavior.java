package com.google.android.material.bottomsheet;

/**
 * Stand-in for the shrunk Material BottomSheetBehavior: only the inset fields and I(), its
 * peek-height update.
 */
public class BottomSheetBehavior {
    /** Bottom gesture inset. */
    public int m;
    /** Whether the bottom, left and right padding add the system insets. */
    public boolean o, p, q;
    /** Whether the left, right and top margins take the system insets. */
    public boolean s, t, u;
    /** Bottom and top system insets. */
    public int v, w;

    /** Recomputes the peek height; with no sheet laid out, as here, there is nothing to redo. */
    public void I() {
    }
}
