package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.dorvetec.notification.care.parental.monitor.R;
import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;
import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 2: the pairing's write is done. On success the parent screen starts again, now listening
 * on the paired node; on failure the error is shown and the scanner stays.
 */
public final class ScannerResultListener implements OnCompleteListener<Void> {
    public final ScannerActivity activity;
    public final int kind;

    public ScannerResultListener(ScannerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity.getApplicationContext(), R.string.paired, Toast.LENGTH_SHORT).show();
            // The extras keep the parent screen's "share" choice.
            Intent intent = new Intent(activity, ParentActivity.class).putExtras(activity.getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
