package sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * What a bottom sheet's inset pass updates, and whether it takes the bottom gesture inset.
 */
public final class SheetInsetsCallback {
    public final BottomSheetBehavior behavior;
    public final boolean useGestureInsets;

    public SheetInsetsCallback(BottomSheetBehavior behavior, boolean useGestureInsets) {
        this.behavior = behavior;
        this.useGestureInsets = useGestureInsets;
    }
}
