package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx CardView, whose shrunk members the app reaches: a FrameLayout with content
 * padding c, shadow padding d, and a() that sets the card's padding.
 */
public class CardView extends FrameLayout {
    public final Rect c = new Rect();
    public final Rect d = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
