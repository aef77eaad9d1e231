package bytes;

import java.util.List;

/**
 * A fixed list of byte strings to choose from, kept in the order given.
 */
public final class ByteOptions {
    public final List<Bytes> byteStrings;

    private ByteOptions(List<Bytes> byteStrings) {
        this.byteStrings = byteStrings;
    }

    public static ByteOptions of(Bytes... byteStrings) {
        return new ByteOptions(List.of(byteStrings));
    }
}
