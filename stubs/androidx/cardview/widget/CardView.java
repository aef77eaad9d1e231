package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the shrunk androidx CardView: a FrameLayout with its content padding c, its shadow
 * padding d, and a(), which sets the card's own padding.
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
