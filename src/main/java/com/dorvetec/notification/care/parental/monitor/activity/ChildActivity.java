package com.dorvetec.notification.care.parental.monitor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;

import com.dorvetec.notification.care.parental.monitor.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.UUID;

import app.di.MultiCallback;
import app.listeners.InjectedActivity;
import app.listeners.PairStatusListener;
import bindings.PairBinding;
import insets.InsetsHelper;
import views.ViewFinder;

/**
 * The monitored phone: shows this device's id as a QR code until the parent's phone pairs with it.
 */
public final class ChildActivity extends InjectedActivity {
    public PairBinding binding;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public DatabaseReference reference;
    public final PairStatusListener statusListener = new PairStatusListener(this, 0);

    public ChildActivity() {
        super(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_child, null, false);
        binding = new PairBinding(rootView, (ImageView) ViewFinder.findById(rootView, R.id.ivQrCode),
                ViewFinder.findById(rootView, R.id.qrLoader));
        setContentView(rootView);
        InsetsHelper.setListener(rootView, new MultiCallback(6));
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        reference = FirebaseDatabase.getInstance().getReference("UserProfile").child(getUId());
        reference.child("name").setValue(sharedPreferences.getString("UserName", Build.MODEL));
        binding.qrLoader.setVisibility(View.VISIBLE);
        reference.addValueEventListener(statusListener);
    }

    @Override
    public void onDestroy() {
        reference.removeEventListener(statusListener);
        super.onDestroy();
    }

    /** This device's id, made once and kept as "UID". */
    public String getUId() {
        String uid = sharedPreferences.getString("UID", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            editor.putString("UID", uid).apply();
        }
        return uid;
    }

    public DatabaseReference getReference() {
        return reference;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public PairBinding getBinding() {
        return binding;
    }
}
