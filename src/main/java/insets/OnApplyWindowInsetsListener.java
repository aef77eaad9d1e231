package insets;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    /** Returns the insets left over for the views after this one. */
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
