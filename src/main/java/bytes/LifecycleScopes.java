package bytes;

import android.view.View;

public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
