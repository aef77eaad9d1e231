package bytes;

/**
 * An immutable run of bytes.
 */
public final class Bytes {
    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }
}
