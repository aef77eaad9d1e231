package pairing;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;
import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;

/**
 * The upload path: picks a picture of the QR code and hands it to the scanner.
 */
public final class PairingHelper implements ActivityResultCallback<Uri> {
    public final ParentActivity activity;
    public final ActivityResultLauncher<String> picker;

    public PairingHelper(ParentActivity activity) {
        this.activity = activity;
        // Built in the activity's onCreate, before it is started, as result launchers must be.
        picker = activity.registerForResult(this, new ActivityResultContracts.GetContent());
    }

    public void pickImage() {
        picker.launch("image/*");
    }

    @Override
    public void onActivityResult(Uri picture) {
        // No picture when the picker was left without a choice.
        if (picture != null) {
            activity.startActivity(new Intent(activity, ScannerActivity.class).setData(picture)
                    .putExtras(activity.getIntent()));
        }
    }
}
