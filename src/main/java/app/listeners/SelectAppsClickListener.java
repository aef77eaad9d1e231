/*
 * Handles the app-selection screen's buttons: action 0 confirms only if at least one app is
 * selected, storing AppSelectedDone and going back; any other action just goes back.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dorvetec.notification.care.parental.monitor.activity.SelectAppsActivity;

import app.model.AppEntry;

import java.util.Iterator;

public final class SelectAppsClickListener implements View.OnClickListener {


    public final SelectAppsActivity activity;
    public final int action;

    public SelectAppsClickListener(SelectAppsActivity activity, int action) {
        this.action=action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Iterator iterator =  activity.getAllApps().iterator();

                Object element;
                AppEntry app;
                // Stops at the first app whose getSelected is true. An empty list, or one with
                // nothing selected, reaches the toast and returns without saving.
                do {
                    if (!iterator.hasNext()) {
                        Toast.makeText( activity.getApplicationContext(), "Please select app", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    element = iterator.next();
                    app = (AppEntry)element;
                } while(!app.getSelected());

                activity.getEditor().putBoolean("AppSelectedDone", true).apply();
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;

            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;

        }
    }
}
