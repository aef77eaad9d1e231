package com.dorvetec.notification.care.parental.monitor.activity;

import android.os.Bundle;

import com.dorvetec.notification.care.parental.monitor.adapter.ReadAdapter;

import java.util.concurrent.CancellationException;

import app.listeners.InjectedActivity;
import appdata.LoadNotificationsAction;
import appdata.LocalRepository;
import kotlinx.coroutines.Job;

/**
 * The messages of one package (extra "packageName") under one title (extra "title").
 */
public final class NotificationReadActivity extends InjectedActivity {
    public LocalRepository localRepository;
    public ReadAdapter adapter;
    public Job listJob;

    public NotificationReadActivity() {
        super(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("packageName");
        String title = getIntent().getStringExtra("title");
        listJob = ReadAdapter.showScreen(this, title, adapter = new ReadAdapter(this, 2, packageName, title),
                new LoadNotificationsAction(localRepository, packageName));
    }

    @Override
    public void onDestroy() {
        listJob.cancel((CancellationException) null);
        super.onDestroy();
    }
}
