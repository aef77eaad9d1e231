package com.google.android.material.bottomsheet;

/**
 * Stand-in for Material's BottomSheetBehavior: only the inset fields and its peek-height update.
 */
public class BottomSheetBehavior {
    public int gestureInsetBottom;
    /** Whether the bottom, left and right padding add the system insets. */
    public boolean paddingBottomSystemWindowInsets, paddingLeftSystemWindowInsets, paddingRightSystemWindowInsets;
    /** Whether the left, right and top margins take the system insets. */
    public boolean marginLeftSystemWindowInsets, marginRightSystemWindowInsets, marginTopSystemWindowInsets;
    public int insetBottom, insetTop;

    /** Recomputes the peek height; with no sheet laid out, as here, there is nothing to redo. */
    public void updatePeekHeight() {
    }
}
