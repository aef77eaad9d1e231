package app.di2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;

import app.listeners.PairSaveListener;

/**
 * Kind 7: the other phone's node was found under the name given; plays the pairing animation,
 * whose end saves the pairing.
 */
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
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(activity.pairView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 2f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 2f, 1f));
        pulse.setDuration(1000);
        pulse.addListener(new PairSaveListener(activity, name));
        pulse.start();
    }
}
