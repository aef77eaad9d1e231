package com.dorvetec.notification.care.parental.monitor.activity;

import app.di2.BaseActivity;

public final class PrivacyPolicyActivity extends BaseActivity {
}
