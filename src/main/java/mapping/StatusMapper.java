package mapping;

/**
 * Status and kind codes are plain ints: their hash is the code, and two codes match when equal.
 */
public final class StatusMapper {
    private StatusMapper() {
    }

    public static int hashOf(int code) {
        return Integer.hashCode(code);
    }

    public static boolean matches(int code, int other) {
        return code == other;
    }
}
