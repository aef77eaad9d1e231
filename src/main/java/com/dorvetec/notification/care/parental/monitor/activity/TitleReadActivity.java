package com.dorvetec.notification.care.parental.monitor.activity;

import app.listeners.InjectedActivity;
import appdata.LocalRepository;

public final class TitleReadActivity extends InjectedActivity {
    public LocalRepository localRepository;

    public TitleReadActivity() {
        super(4);
    }
}
