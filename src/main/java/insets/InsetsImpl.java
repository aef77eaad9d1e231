package insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import graphics.EdgeInsets;

public final class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    /** The insets of the types in typeMask (WindowInsetsCompat.Type bits). */
    public EdgeInsets getInsets(int typeMask) {
        Insets value = insets.getInsets(typeMask);
        return new EdgeInsets(value.left, value.top, value.right, value.bottom);
    }
}
