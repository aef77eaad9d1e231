package com.dorvetec.notification.care.parental.monitor.activity;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.listeners.InjectedActivity;
import app.model.AppAdapter;
import app.model.AppEntry;
import appdata.LocalRepository;

public final class SelectAppsActivity extends InjectedActivity {
    public LocalRepository localRepository;
    public final List<AppEntry> allApps = new ArrayList<>();
    public AppAdapter adapter;
    public SharedPreferences.Editor editor;

    public SelectAppsActivity() {
        super(3);
    }

    public List<AppEntry> getAllApps() {
        return allApps;
    }

    public AppAdapter getAdapters() {
        return adapter;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }
}
