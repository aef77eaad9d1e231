package text;

import android.widget.EditText;

import emoji.EditTextHelper;

/**
 * Emoji support for an EditText; the helper does the work.
 */
public final class EditTextSupport {
    public final EditTextHelper helper = new EditTextHelper();

    public EditTextSupport(EditText editText) {
    }
}
