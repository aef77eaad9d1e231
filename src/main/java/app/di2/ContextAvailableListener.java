package app.di2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.listeners.InjectedActivity;

/**
 * Injects the activity's members once its context is available. code tells the activities apart.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectedActivity activity;
    public final int code;

    public ContextAvailableListener(InjectedActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
