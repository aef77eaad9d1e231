package app.listeners;

import android.view.View;

import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;

public final class ParentClickListener implements View.OnClickListener {
    public final ParentActivity activity;
    public final int action;

    public ParentClickListener(ParentActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
    }
}
