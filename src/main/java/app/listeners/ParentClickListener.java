package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;
import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;

/**
 * The parent screen's buttons: 0 upload a picture of the QR code, 1 scan it with the camera, 2 show
 * the intro text, any other value back.
 */
public final class ParentClickListener implements View.OnClickListener {
    public final ParentActivity activity;
    public final int action;

    public ParentClickListener(ParentActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.pairingHelper.pickImage();
                break;
            case 1:
                activity.startActivity(new Intent(activity, ScannerActivity.class).putExtras(activity.getIntent()));
                break;
            case 2:
                new AlertDialog.Builder(activity)
                        .setTitle(activity.binding.introTitleText.getText())
                        .setMessage(activity.binding.introText.getText())
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
