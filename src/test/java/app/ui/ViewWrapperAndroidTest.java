/*
 * Robolectric tests of ViewWrapper's Android-facing roles, where the constructor arguments choose
 * the behaviour under test. The cases cover window-inset handling for a ViewPager and a bottom
 * sheet, card shadow padding, a cached availability error code, string lookup by resource name,
 * font results posted through a Handler, and emoji-aware text editing helpers. Two further tests
 * check that SearchFocusListener forwards focus changes and that ShadowPainter starts with its
 * default colours.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.*;
import android.os.*;
import android.text.*;
import android.text.method.*;
import android.util.SparseIntArray;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;
import availability.AvailabilityChecker;
import callbacks.FontCallback;
import com.google.android.gms.common.api.Api;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import emoji.EditTextHelper;
import fonts.FontResult;
import insets.ViewInsets;
import java.util.*;
import layout.RelativePadding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import shadow.ShadowPainter;
import sheet.SheetInsetsCallback;
import text.EditTextSupport;

@RunWith(RobolectricTestRunner.class)
public class ViewWrapperAndroidTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * System window insets and a second Insets set under type 32 are combined here. In the sheet
     * test, that second set is where the gesture bottom of 50 comes from.
     */
    private static ViewInsets insets(Insets system, Insets gestures) {
        return new ViewInsets(new WindowInsetsCompat.Builder().setSystemWindowInsets(system).setInsets(32, gestures).build());
    }

    @Test
    public void viewPagerLeavesSmallestChildInsetPerSide() {
        ViewPager pager = new ViewPager(context);
        // Each child consumes part of the insets, and the pager keeps the smallest remainder on
        // each side: left min(10,10)=10, top min(0,24)=0, right min(30,5)=5, bottom 40.
        int[][] left = {{10, 0, 30, 40}, {10, 24, 5, 40}};
        for (int[] side : left) {
            View child = new View(context);
            ViewCompat.setOnApplyWindowInsetsListener(child, (v, in) -> in.replaceSystemWindowInsets(side[0], side[1], side[2], side[3]));
            pager.addView(child);
        }
        ViewInsets out = new ViewWrapper(pager).onApplyWindowInsets(pager,
                insets(Insets.of(10, 24, 30, 40), Insets.NONE));
        assertEquals(List.of(10, 0, 5, 40), List.of(out.left(), out.top(), out.right(), out.bottom()));
    }

    @Test
    public void bottomSheetAddsInsetsToFlaggedSides() {
        View sheet = new View(context);
        sheet.setLayoutParams(new ViewGroup.MarginLayoutParams(1, 1));
        sheet.setPadding(1, 2, 3, 4);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // Only bottom padding, left padding and left margin are flagged to take insets.
        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = behavior.marginLeftSystemWindowInsets = true;
        ViewInsets in = insets(Insets.of(10, 20, 30, 40), Insets.of(0, 0, 0, 50));
        // The callback returns the same insets object it received. The left padding of 18 is the
        // first RelativePadding value 8 plus the system left inset 10. The bottom padding of 46 is
        // 6 plus the system bottom 40. Top and right keep 2 and 3 from setPadding because they are
        // not flagged.
        assertSame(in, new ViewWrapper(21, new SheetInsetsCallback(behavior, true), new RelativePadding(8, 16, 6))
                .onApplyWindowInsets(sheet, in));
        assertEquals(List.of(18, 2, 3, 46), List.of(sheet.getPaddingLeft(), sheet.getPaddingTop(), sheet.getPaddingRight(), sheet.getPaddingBottom()));
        // The left margin takes the system left inset of 10. The behaviour records top 20, bottom
        // 40 and a gesture bottom of 50.
        assertEquals(10, ((ViewGroup.MarginLayoutParams) sheet.getLayoutParams()).leftMargin);
        assertEquals(List.of(20, 40, 50), List.of(behavior.insetTop, behavior.insetBottom, behavior.gestureInsetBottom));
    }

    @Test
    public void cardShadowPaddingAddsContentPadding() {
        CardView card = new CardView(context);
        // Each side of the padding is content padding plus shadow: 12+4=16, 1+5=6, 2+6=8 and
        // 3+7=10. shadowBounds keeps the shadow values alone.
        card.contentPadding.set(12, 1, 2, 3);
        new ViewWrapper(card).setShadowPadding(4, 5, 6, 7);
        assertEquals(new Rect(4, 5, 6, 7), card.shadowBounds);
        assertEquals(List.of(16, 6, 8, 10), List.of(card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));
    }

    /**
     * A dynamic proxy implements Api.Client. requiresGooglePlayServices returns needed, and every
     * other method returns the boxed version.
     */
    private static Api.Client client(boolean needed, int version) {
        return (Api.Client) java.lang.reflect.Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                (proxy, method, args) -> method.getName().equals("requiresGooglePlayServices") ? (Object) needed : (Object) version);
    }

    @Test
    public void errorCodeAsksCheckerOncePerVersion() {
        int[] calls = {0};
        // The checker counts its calls and answers 0 for version 20 and 2 for any other version.
        ViewWrapper cache = new ViewWrapper(19, new SparseIntArray(), (AvailabilityChecker) (c, version) -> {
            calls[0]++;
            return version == 20 ? 0 : 2;
        });
        assertEquals(2, cache.getErrorCode(context, client(true, 10)));
        // The repeated version 10 comes from the cache, and version 20 makes the second checker
        // call. Version 15 then gets 0 with no third call. A client that does not need Play
        // services gets 0 without asking, so the total stays at two.
        assertEquals(2, cache.getErrorCode(context, client(true, 10)));
        assertEquals(0, cache.getErrorCode(context, client(true, 20)));
        assertEquals(0, cache.getErrorCode(context, client(true, 15)));
        assertEquals(0, cache.getErrorCode(context, client(false, 30)));
        assertEquals(2, calls[0]);
    }

    @Test
    public void stringIsLookedUpByName() {
        ViewWrapper strings = new ViewWrapper(context);
        assertEquals("Phone Pair Monitor", strings.getStringByName("app_name"));
        // A missing name yields null rather than an exception.
        assertNull(strings.getStringByName("no_such_string"));
    }

    @Test
    public void fontResultsArePostedToCallback() {
        List<Object> got = new ArrayList<>();
        // Kind 5 delivers results through the given Handler.
        ViewWrapper poster = new ViewWrapper(5, new FontCallback() {
            public void onTypefaceRetrieved(Typeface typeface) {
                got.add(typeface);
            }

            public void onTypefaceRequestFailed(int reason) {
                got.add(reason);
            }
        }, new Handler(Looper.getMainLooper()));
        poster.postResult(new FontResult(Typeface.DEFAULT, 0));
        poster.postResult(new FontResult(null, 3));
        // Posting does not call back directly. Only after the looper idles do the typeface and
        // then the failure reason 3 arrive, in posting order.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.DEFAULT, 3), got);
    }

    @Test
    public void editTextHelpersReadFlagAndKeepEmojiWhole() {
        EditText edit = new EditText(context);
        ViewWrapper support = new ViewWrapper(edit);
        EditTextHelper helper = ((EditTextSupport) support.second).helper;
        // The enabled attribute set to false turns the helper off. Reading null attributes turns
        // it back on.
        support.readAttributes(Robolectric.buildAttributeSet().addAttribute(android.R.attr.enabled, "false").build(), 0);
        assertFalse(helper.enabled);
        support.readAttributes(null, 0);
        assertTrue(helper.enabled);
        KeyListener digits = DigitsKeyListener.getInstance("01");
        // A digits-only listener is returned unchanged, whereas TextKeyListener is wrapped below.
        assertSame(digits, support.filterKeyListener(digits));
        // The text is "a" followed by a two-char surrogate pair, with the cursor at 3 after the
        // pair. One delete must remove both chars.
        Editable text = Editable.Factory.getInstance().newEditable("a\uD83D\uDE00");
        Selection.setSelection(text, 3);
        support.filterKeyListener(TextKeyListener.getInstance()).onKeyDown(edit, text, KeyEvent.KEYCODE_DEL,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("a", text.toString());
        // A null input connection passes through as null.
        assertNull(support.wrapInputConnection(null, new EditorInfo()));
        edit.setText("b\uD83D\uDE00");
        edit.setSelection(3);
        // The caller asks to delete one char before the cursor, and the wrapped connection removes
        // the whole pair.
        support.wrapInputConnection(edit.onCreateInputConnection(new EditorInfo()), new EditorInfo()).deleteSurroundingText(1, 0);
        assertEquals("b", edit.getText().toString());
    }

    @Test
    public void searchFocusGoesToQueryFocusListenerWithSearchViewAsSource() {
        SearchView search = new SearchView(context);
        SearchFocusListener listener = new SearchFocusListener(search);
        // Before any query focus listener is set, this call must simply do nothing.
        listener.onFocusChange(search, true);
        List<Object> seen = new ArrayList<>();
        search.onQueryTextFocusChangeListener = (view, focus) -> seen.addAll(List.of(view, focus));
        // The listener reports the SearchView as the source, not the view that actually gained
        // focus.
        listener.onFocusChange(new View(context), true);
        assertEquals(List.of(search, true), seen);
    }

    @Test
    public void shadowPainterFadesBlack() {
        ShadowPainter painter = new ShadowPainter();
        // The colours are black with falling alpha, ending fully transparent. The shadow paint
        // starts at the start colour.
        assertEquals(List.of(0x44000000, 0x14000000, 0), List.of(painter.startColor, painter.middleColor, painter.endColor));
        assertEquals(0x44000000, painter.shadowPaint.getColor());
        assertEquals(0, painter.transparentPaint.getColor());
    }
}
