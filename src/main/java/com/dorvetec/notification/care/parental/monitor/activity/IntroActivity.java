package com.dorvetec.notification.care.parental.monitor.activity;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.di2.BaseActivity;

public final class IntroActivity extends BaseActivity {
    public ViewPager viewPager;
    public SharedPreferences.Editor editor;
    public TextView btnNext;

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getTotalDots() {
        return 3;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public void updateDots(int position) {
    }

    public TextView getBtnNext() {
        return btnNext;
    }
}
