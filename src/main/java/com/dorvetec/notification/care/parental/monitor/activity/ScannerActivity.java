package com.dorvetec.notification.care.parental.monitor.activity;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.di2.BaseActivity;

public final class ScannerActivity extends BaseActivity {
    public String lastCode;
    public SharedPreferences.Editor editor;
    public DatabaseReference reference;
    public ValueEventListener flagListener;

    public String getLastCode() {
        return lastCode;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public SharedPreferences getSharedPreferences() {
        return null;
    }

    public DatabaseReference getReference() {
        return reference;
    }

    public ValueEventListener getFlagListener() {
        return flagListener;
    }
}
