package com.dorvetec.notification.care.parental.monitor.service;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.dorvetec.notification.care.parental.monitor.MonitorApp;
import com.dorvetec.notification.care.parental.monitor.R;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import appdata.ActionRunner;
import appdata.LoadAppListAction;
import appdata.LocalRepository;
import kotlinx.coroutines.Job;

/**
 * On the monitored phone: writes each posted notification of a selected app under this device's
 * node, at UserProfile/<UID>/notifications/<new key>, where the parent's phone reads it.
 */
public final class NotificationService extends NotificationListenerService {
    // The selected apps' packages, kept up to date from appList.
    public Set<String> packages = new HashSet<>();
    public Job appsJob;

    @Override
    public void onCreate() {
        super.onCreate();
        LocalRepository localRepository = ((MonitorApp) getApplication()).generatedComponent().localRepositoryProvider.get();
        appsJob = ActionRunner.run(new LoadAppListAction(localRepository), state -> {
            if (state.status == 1) {
                packages = new HashSet<>((List<String>) state.data);
            }
        });
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!packages.contains(sbn.getPackageName())) {
            return;
        }
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("packageName", sbn.getPackageName());
        hashMap.put("notificationTitle", text(extras.getCharSequence(Notification.EXTRA_TITLE)));
        hashMap.put("time", new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(new Date(sbn.getPostTime())));
        hashMap.put("message", text(extras.getCharSequence(Notification.EXTRA_TEXT)));
        hashMap.put("isChatApp", Notification.CATEGORY_MESSAGE.equals(notification.category));
        String uid = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString("UID", null);
        FirebaseDatabase.getInstance().getReference("UserProfile").child(uid)
                .child("notifications").push().setValue(hashMap);
    }

    private static String text(CharSequence value) {
        return value == null ? null : value.toString();
    }

    @Override
    public void onDestroy() {
        appsJob.cancel((CancellationException) null);
        super.onDestroy();
    }
}
