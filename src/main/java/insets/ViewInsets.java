package insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets as a view receives them. left() to bottom() are the system window insets.
 */
public final class ViewInsets {
    public final InsetsImpl impl;

    public ViewInsets(WindowInsetsCompat insets) {
        impl = new InsetsImpl(insets);
    }

    public int left() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int top() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int right() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public int bottom() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    /** A copy with the system window insets replaced. */
    public ViewInsets replace(int left, int top, int right, int bottom) {
        return new ViewInsets(impl.insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
