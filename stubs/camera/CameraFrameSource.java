package camera;

import android.graphics.Bitmap;

import java.util.function.Consumer;

/**
 * Stand-in for the phone's camera (a device, not served here): hands each frame the camera sees,
 * as a Bitmap, to the screen that opened it. The device layer (or a test) shows the frames, on the
 * main thread.
 */
public final class CameraFrameSource {
    private static Consumer<Bitmap> viewer;

    private CameraFrameSource() {
    }

    public static void open(Consumer<Bitmap> frames) {
        viewer = frames;
    }

    public static void close() {
        viewer = null;
    }

    /** The camera sees this frame. */
    public static void show(Bitmap frame) {
        if (viewer != null) {
            viewer.accept(frame);
        }
    }
}
