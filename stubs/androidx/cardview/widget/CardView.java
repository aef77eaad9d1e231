package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx's CardView: a FrameLayout with its content padding, its shadow padding,
 * and superSetPadding(), which sets the card's own padding.
 */
public class CardView extends FrameLayout {
    public final Rect contentPadding = new Rect();
    public final Rect shadowBounds = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void superSetPadding(CardView card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
