package insets;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsDispatcher {
    private InsetsDispatcher() {
    }

    /** Lets the view itself apply the insets and returns what it leaves. */
    public static ViewInsets onApply(View view, ViewInsets insets) {
        return new ViewInsets(ViewCompat.onApplyWindowInsets(view, insets.impl.insets));
    }

    /** Sends the insets to the view and its listener or children, and returns what they leave. */
    public static ViewInsets dispatch(View view, ViewInsets insets) {
        return new ViewInsets(ViewCompat.dispatchApplyWindowInsets(view, insets.impl.insets));
    }
}
