/*
 * Reacts to Firebase values for three screens chosen by kind: 0 for ChildActivity, 1 for
 * PairDoneActivity, any other value for ScannerActivity. Each branch reads the snapshot as a map
 * and does nothing when it is missing or not a map. The exception is the scanner branch, which
 * treats a missing node as a code that does not match. The child branch either completes pairing
 * and moves to PairDoneActivity or shows its own id as a QR code. The done branch switches to the
 * unpaired layout, and the scanner branch schedules a follow-up task after five seconds.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dorvetec.notification.care.parental.monitor.R;
import com.dorvetec.notification.care.parental.monitor.activity.ChildActivity;
import com.dorvetec.notification.care.parental.monitor.activity.PairDoneActivity;
import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import app.di2.BaseActivity;
import app.di2.ScannerNameTask;

import java.util.Map;

public final class PairStatusListener implements ValueEventListener {
    /**
     * Must match the runtime class of activity, since each branch casts it to one activity type.
     */
    public final int kind;
    public final BaseActivity activity;

    public PairStatusListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity=activity;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 0:
                if (snapshot.exists()) {
                    Object value = snapshot.getValue();
                    // A non-map value, such as a plain string, yields null and the branch is
                    // skipped.
                    Map<String, Object> dataMap = value instanceof Map ? (Map<String, Object>) value : null;
                    if (dataMap != null) {

                        ChildActivity childActivity = (ChildActivity) activity;
                        Object pairName = dataMap.get("pairName");
                        String pairNameString = pairName instanceof String ? (String) pairName : null;


                        Object pair = dataMap.get("pair");
                        // A missing or non-Boolean "pair" counts as not paired, so the QR code is
                        // shown.
                        Boolean paired = pair instanceof Boolean ? (Boolean) pair : null;
                        if (Boolean.TRUE.equals(paired)) {

                            // Removes this listener from the child's reference before the activity
                            // finishes, then records pairDone and hands the partner name to
                            // PairDoneActivity, null if it was not a string.
                            childActivity.getReference().removeEventListener(this);

                            childActivity.getEditor().putBoolean("pairDone", true).apply();

                            Intent intent = new Intent(childActivity.getApplicationContext(), PairDoneActivity.class);
                            intent.putExtra("pairName", pairNameString);
                            childActivity.startActivity(intent);
                            childActivity.finish();

                        } else {
                            // Not paired yet: show the user id as a QR code
                            String uId = childActivity.getUId();
                            ImageView qrImage = childActivity.getBinding().ivQrCode;
                            try {
                                // The bitmap takes the matrix's own width and height rather than
                                // the requested 500.
                                BitMatrix bitMatrix = new MultiFormatWriter().encode(uId, BarcodeFormat.QR_CODE, 500, 500);
                                int width = bitMatrix.getWidth();
                                int height = bitMatrix.getHeight();
                                // RGB_565 has no alpha channel, which suits a two-colour image;
                                // each set matrix cell becomes black and each clear one white.
                                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                                for (int x = 0; x < width; x++) {
                                    for (int y = 0; y < height; y++) {
                                        bitmap.setPixel(x, y,
                                                bitMatrix.get(x, y)
                                                ? ContextCompat.getColor(childActivity.getApplicationContext(), R.color.black)
                                                : ContextCompat.getColor(childActivity.getApplicationContext(), R.color.white));
                                    }
                                }
                                qrImage.setImageBitmap(bitmap);
                                childActivity.getBinding().qrLoader.setVisibility(View.GONE);
                            } catch (WriterException e) {
                                // An encoding failure leaves the loader visible and shows a toast,
                                // but pairDone is still set to false below.
                                e.printStackTrace();
                                Toast.makeText(childActivity.getApplicationContext(),
                                        "something want wrong please try aging", Toast.LENGTH_SHORT).show();
                            }
                            // Re-rendered and reset on every data change while unpaired.
                            childActivity.getEditor().putBoolean("pairDone", false).apply();
                        }
                    }
                }
                break;
            case 1:
                if (snapshot.exists()) {
                    Object value = snapshot.getValue();

                    Map<String, Object> dataMap = value instanceof Map ? (Map<String, Object>) value : null;
                    if (dataMap != null) {

                        Object pair = dataMap.get("pair");
                        Boolean paired = pair instanceof Boolean ? (Boolean) pair : null;
                        System.out.println("pair======" + paired);
                        // Anything but a true "pair", including a missing key, switches the screen
                        // to the unpaired layout.
                        if (!Boolean.TRUE.equals(paired)) {

                            PairDoneActivity pairDoneActivity = (PairDoneActivity) activity;
                            // Detached first from the node it listens on, so the layout swap
                            // happens only once.
                            pairDoneActivity.getReference().child(pairDoneActivity.sharedPreferences.getString("UID", "")).removeEventListener(this);

                            pairDoneActivity.getBinding().pairedLayout.setVisibility(View.GONE);
                            pairDoneActivity.getBinding().pairedCard.setVisibility(View.GONE);
                            pairDoneActivity.getBinding().unpairedLayout.setVisibility(View.VISIBLE);

                        }
                    }
                }
                break;
            default:
                // Logs each step to standard output; only a string "name" or a missing node leads
                // to further action.
                System.out.println("data====" + snapshot);
                if (snapshot.exists()) {
                    Object value = snapshot.getValue();
                    Map<String, Object> dataMap = value instanceof Map ? (Map<String, Object>) value : null;
                    if (dataMap != null) {
                        Object nameValue = dataMap.get("name");
                        String name = nameValue instanceof String ? (String) nameValue : null;


                        if (name != null) {
                            System.out.println("name====" + name);
                            // The task runs on the main thread after 5000 ms, so the scanner
                            // screen stays up for five seconds before ScannerNameTask gets the
                            // partner's name with code 7.
                            Handler handler = new Handler(Looper.getMainLooper());
                            ScannerActivity scannerActivity = (ScannerActivity) activity;
                            handler.postDelayed(new ScannerNameTask(7, scannerActivity, name), 5000);


                        } else {
                            System.out.println("data====Name is null");
                        }
                    } else {
                        System.out.println("data==== is null");
                    }
                } else {
                    System.out.println("data====no===exists");

                    Handler handler = new Handler(Looper.getMainLooper());
                    // ScannerDismissTask with action 3 falls to its default branch, a plain back
                    // press five seconds after the mismatch toast, which shows at once.
                    handler.postDelayed(new ScannerDismissTask(((ScannerActivity)activity),3), 5000);

                    Toast.makeText(activity.getApplicationContext(), "Qr code not match", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
