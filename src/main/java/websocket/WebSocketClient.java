package websocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The client side of a WebSocket: writes frames to the connection's output.
 */
public final class WebSocketClient {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    private final OutputStream out;
    private final SecureRandom random = new SecureRandom();
    /** Receives the client's callbacks. */
    public Object listener;

    public WebSocketClient(OutputStream out) {
        this.out = out;
    }

    /**
     * Writes payload as one final frame. Client frames are masked, and the length takes 1, 3 or 9
     * bytes, the fewest that hold it.
     */
    public void sendFrame(byte opcode, byte[] payload) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        int length = payload.length;
        if (length < 126) {
            frame.write(0x80 | length);
        } else {
            boolean small = length < 65536;
            frame.write(small ? 0x80 | 126 : 0x80 | 127);
            for (int shift = small ? 8 : 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) length >> shift));
            }
        }
        byte[] mask = new byte[4];
        random.nextBytes(mask);
        frame.write(mask, 0, 4);
        for (int i = 0; i < length; i++) {
            frame.write(payload[i] ^ mask[i % 4]);
        }
        try {
            out.write(frame.toByteArray());
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
