package util;

public final class StatusUtils {
    /** Returns callback as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public static <T> T castCallback(Object callback) {
        return (T) callback;
    }
}
