/*
 * Delayed action for ScannerActivity that presses back through the back-press dispatcher, first
 * showing a toast for action 1 or 2. Actions 0, 3 and any other value only go back.
 */
package app.listeners;

import android.widget.Toast;

import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;

public final class ScannerDismissTask implements Runnable {
    public final ScannerActivity activity;
    public final int action;

    public ScannerDismissTask(ScannerActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // The toast uses the application context, so it stays up after the activity goes
                // back.
                Toast.makeText(activity.getApplicationContext(), "Both device use same google id please use different id", Toast.LENGTH_SHORT).show();
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;

            case 2:
                Toast.makeText(activity.getApplicationContext(), "Upload valid qr code", Toast.LENGTH_SHORT).show();
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;

            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
