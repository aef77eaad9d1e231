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

    @Override
    public int getCount() {
        return activity.getTotalDots();
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        return view == object;
    }
}
