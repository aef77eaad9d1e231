package emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Keeps emoji whole while enabled: the key listener and input connection it hands out delete a
 * surrogate pair as one character, never half of it.
 */
public final class EditTextHelper {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public KeyListener getKeyListener(KeyListener listener) {
        return new KeyListener() {
            @Override
            public int getInputType() {
                return listener.getInputType();
            }

            @Override
            public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
                int end = Selection.getSelectionEnd(text);
                if (enabled && keyCode == KeyEvent.KEYCODE_DEL && end == Selection.getSelectionStart(text) && end > 1
                        && Character.isSurrogatePair(text.charAt(end - 2), text.charAt(end - 1))) {
                    text.delete(end - 2, end);
                    return true;
                }
                return listener.onKeyDown(view, text, keyCode, event);
            }

            @Override
            public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
                return listener.onKeyUp(view, text, keyCode, event);
            }

            @Override
            public boolean onKeyOther(View view, Editable text, KeyEvent event) {
                return listener.onKeyOther(view, text, event);
            }

            @Override
            public void clearMetaKeyState(View view, Editable content, int states) {
                listener.clearMetaKeyState(view, content, states);
            }
        };
    }

    /** The connection with deleteSurroundingText counting code points rather than chars. */
    public InputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        return new InputConnectionWrapper(connection, false) {
            @Override
            public boolean deleteSurroundingText(int before, int after) {
                return enabled ? deleteSurroundingTextInCodePoints(before, after) : super.deleteSurroundingText(before, after);
            }
        };
    }
}
