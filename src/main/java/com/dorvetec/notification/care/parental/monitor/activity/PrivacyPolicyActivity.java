package com.dorvetec.notification.care.parental.monitor.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorvetec.notification.care.parental.monitor.R;

import app.di2.BaseActivity;

/**
 * The privacy policy, and the choice of this phone's role.
 */
public final class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // "share" 1 monitors a partner, 0 a child.
        findViewById(R.id.btnPartner).setOnClickListener(view -> startActivity(new Intent(this, ParentActivity.class).putExtra("share", 1)));
        findViewById(R.id.btnChild).setOnClickListener(view -> startActivity(new Intent(this, ParentActivity.class).putExtra("share", 0)));
        findViewById(R.id.btnMonitored).setOnClickListener(view -> startActivity(new Intent(this, ChildActivity.class)));
    }
}
