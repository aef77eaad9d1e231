package bindings;

import android.view.View;
import android.widget.ImageView;

/**
 * The views of the pairing screen that shows this device's QR code.
 */
public final class PairBinding {
    public final View rootLayout;
    public final ImageView ivQrCode;
    public final View qrLoader;

    public PairBinding(View rootLayout, ImageView ivQrCode, View qrLoader) {
        this.rootLayout = rootLayout;
        this.ivQrCode = ivQrCode;
        this.qrLoader = qrLoader;
    }
}
