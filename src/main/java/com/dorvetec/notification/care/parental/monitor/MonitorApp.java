package com.dorvetec.notification.care.parental.monitor;

import android.app.Application;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application: it holds the application component that the activities' component managers
 * ask for.
 */
public final class MonitorApp extends Application implements GeneratedComponentManager<AppComponent> {
    public static Application instance;
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public synchronized AppComponent generatedComponent() {
        if (component == null) {
            component = new AppComponent(this);
        }
        return component;
    }
}
