package app.di;

import android.app.Activity;

import app.listeners.ChildActivityComponent;
import app.listeners.NotificationReadComponent;
import app.listeners.ParentComponent;
import app.listeners.SelectAppsComponent;
import app.listeners.TitleReadComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component, written as Hilt would generate it: it reaches the application's
 * providers for each injected activity.
 */
public final class ServiceComponentImpl implements ActivityComponent, GeneratedComponent, ChildActivityComponent,
        NotificationReadComponent, ParentComponent, SelectAppsComponent, TitleReadComponent {
    public final AppComponent applicationComponent;
    public final Activity activity;

    ServiceComponentImpl(AppComponent applicationComponent, Activity activity) {
        this.applicationComponent = applicationComponent;
        this.activity = activity;
    }
}
