package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorvetec.notification.care.parental.monitor.activity.ChildActivity;
import com.dorvetec.notification.care.parental.monitor.activity.PairDoneActivity;
import com.dorvetec.notification.care.parental.monitor.activity.SelectAppsActivity;

/**
 * Action 0 closes the connection, 1 pairs again, 2 reselects the monitored apps.
 */
public final class PairDoneClickListener implements View.OnClickListener {
    public final PairDoneActivity activity;
    public final int action;

    public PairDoneClickListener(PairDoneActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.getReference().child(activity.sharedPreferences.getString("UID", "")).child("pair").setValue(false);
                break;
            case 1:
                activity.startActivity(new Intent(activity.getApplicationContext(), ChildActivity.class));
                activity.finish();
                break;
            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), SelectAppsActivity.class));
                break;
        }
    }
}
