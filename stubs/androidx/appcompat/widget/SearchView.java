package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the shrunk appcompat SearchView: a LinearLayout whose Q is the listener told when
 * the query field's focus changes.
 */
public class SearchView extends LinearLayout {
    public View.OnFocusChangeListener Q;

    public SearchView(Context context) {
        super(context);
    }
}
