package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for appcompat's SearchView: a LinearLayout with the listener told when the query
 * field's focus changes.
 */
public class SearchView extends LinearLayout {
    public View.OnFocusChangeListener onQueryTextFocusChangeListener;

    public SearchView(Context context) {
        super(context);
    }
}
