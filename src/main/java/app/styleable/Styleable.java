package app.styleable;

public final class Styleable {
    /**
     * Attributes an emoji-capable EditText reads. Only index 14, android:enabled, the emoji support
     * flag, is read; the entries before it are 0, which matches no attribute.
     */
    public static final int[] emptyAttrsI = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, android.R.attr.enabled};

    private Styleable() {
    }
}
