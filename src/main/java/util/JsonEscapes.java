package util;

public final class JsonEscapes {
    /** The JSON escape of each ASCII character, or null where it is written as is. */
    public static final String[] replacementChars = new String[128];

    static {
        for (int i = 0; i < 32; i++) {
            replacementChars[i] = String.format("\\u%04x", i);
        }
        replacementChars['"'] = "\\\"";
        replacementChars['\\'] = "\\\\";
        replacementChars['\t'] = "\\t";
        replacementChars['\b'] = "\\b";
        replacementChars['\n'] = "\\n";
        replacementChars['\r'] = "\\r";
        replacementChars['\f'] = "\\f";
    }

    private JsonEscapes() {
    }
}
