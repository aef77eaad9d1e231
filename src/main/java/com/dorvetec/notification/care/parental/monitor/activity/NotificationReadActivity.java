package com.dorvetec.notification.care.parental.monitor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetec.notification.care.parental.monitor.R;
import com.dorvetec.notification.care.parental.monitor.adapter.ReadAdapter;

import java.util.concurrent.CancellationException;

import app.di.MultiCallback;
import app.listeners.InjectedActivity;
import appdata.ActionRunner;
import appdata.LoadNotificationsAction;
import appdata.LocalRepository;
import insets.InsetsHelper;
import kotlinx.coroutines.Job;
import views.ViewFinder;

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
        EdgeToEdge.enable(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_read, null, false);
        setContentView(rootView);
        InsetsHelper.setListener(rootView, new MultiCallback(6));
        String packageName = getIntent().getStringExtra("packageName");
        String title = getIntent().getStringExtra("title");
        ((TextView) ViewFinder.findById(rootView, R.id.txtTitle)).setText(title);
        adapter = new ReadAdapter(this, 2, packageName, title);
        RecyclerView rcView = (RecyclerView) ViewFinder.findById(rootView, R.id.rcView);
        rcView.setLayoutManager(new LinearLayoutManager(this));
        rcView.setAdapter(adapter);
        listJob = ActionRunner.run(new LoadNotificationsAction(localRepository, packageName), adapter);
    }

    @Override
    public void onDestroy() {
        listJob.cancel((CancellationException) null);
        super.onDestroy();
    }
}
