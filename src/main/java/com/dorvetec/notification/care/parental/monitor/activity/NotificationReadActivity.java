package com.dorvetec.notification.care.parental.monitor.activity;

import app.listeners.InjectedActivity;
import appdata.LocalRepository;

public final class NotificationReadActivity extends InjectedActivity {
    public LocalRepository localRepository;

    public NotificationReadActivity() {
        super(1);
    }
}
