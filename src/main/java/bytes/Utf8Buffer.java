package bytes;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A first-in, first-out byte queue: bytes are written at the end and read from the front.
 */
public final class Utf8Buffer {
    private byte[] data = new byte[32];
    private int head;
    /** Bytes written and not yet read. */
    public int size;

    public void writeByte(int b) {
        write(new byte[]{(byte) b});
    }

    /** Writes string's characters from begin up to end, encoded as UTF-8. */
    public void writeUtf8(int begin, int end, String string) {
        write(string.substring(begin, end).getBytes(StandardCharsets.UTF_8));
    }

    private void write(byte[] bytes) {
        if (head + size + bytes.length > data.length) {
            data = Arrays.copyOfRange(data, head, head + Math.max(2 * data.length, size + bytes.length));
            head = 0;
        }
        System.arraycopy(bytes, 0, data, head + size, bytes.length);
        size += bytes.length;
    }

    public byte readByte() throws EOFException {
        return readByteArray(1)[0];
    }

    public byte[] readByteArray(int count) throws EOFException {
        if (count > size) {
            throw new EOFException();
        }
        byte[] result = Arrays.copyOfRange(data, head, head + count);
        head += count;
        size -= count;
        return result;
    }
}
