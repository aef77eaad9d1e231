package com.dorvetec.notification.care.parental.monitor.activity;

import android.os.Bundle;

import com.dorvetec.notification.care.parental.monitor.adapter.ReadAdapter;

import java.util.concurrent.CancellationException;

import app.listeners.InjectedActivity;
import appdata.LoadNotificationsAction;
import appdata.LocalRepository;
import kotlinx.coroutines.Job;

/**
 * The titles of one package's notifications (extra "packageName"); a title opens
 * NotificationReadActivity.
 */
public final class TitleReadActivity extends InjectedActivity {
    public LocalRepository localRepository;
    public ReadAdapter adapter;
    public Job listJob;

    public TitleReadActivity() {
        super(4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("packageName");
        listJob = ReadAdapter.showScreen(this, packageName, adapter = new ReadAdapter(this, 1, packageName, null),
                new LoadNotificationsAction(localRepository, packageName));
    }

    @Override
    public void onDestroy() {
        listJob.cancel((CancellationException) null);
        super.onDestroy();
    }
}
