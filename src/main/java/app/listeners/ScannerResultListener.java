package app.listeners;

import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ScannerResultListener implements OnCompleteListener<Void> {
    public final ScannerActivity activity;
    public final int kind;

    public ScannerResultListener(ScannerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
