package app.listeners;

import android.database.DataSetObservable;

import com.dorvetec.notification.care.parental.monitor.activity.IntroActivity;

/**
 * Keeps the IntroActivity whose pages it serves.
 */
public final class IntroPagerAdapter extends o1.a_2 {

    public final IntroActivity activity;

    public IntroPagerAdapter(IntroActivity activity) {
        this.activity = activity;
        new DataSetObservable();
    }
}
