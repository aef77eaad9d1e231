package app.di2;

import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;

public final class ScannerNameTask implements Runnable {
    public final int kind;
    public final ScannerActivity activity;
    public final String name;

    public ScannerNameTask(int kind, ScannerActivity activity, String name) {
        this.kind = kind;
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
    }
}
