package bytes;

/**
 * An immutable run of bytes.
 */
public final class Bytes {
    public static final Bytes EMPTY = new Bytes(new byte[0]);
    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }
}
