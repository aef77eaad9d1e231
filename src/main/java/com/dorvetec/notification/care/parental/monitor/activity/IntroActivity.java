package com.dorvetec.notification.care.parental.monitor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvetec.notification.care.parental.monitor.R;

import java.util.ArrayList;
import java.util.List;

import app.di2.BaseActivity;
import app.listeners.IntroData;
import app.listeners.IntroNextClickListener;
import app.listeners.IntroPageChangeListener;
import app.listeners.IntroPagerAdapter;

/**
 * The launcher: three intro pages, shown until the intro is done or skipped once.
 */
public final class IntroActivity extends BaseActivity {
    public ViewPager viewPager;
    public SharedPreferences.Editor editor;
    public TextView btnNext;
    public LinearLayout dotsLayout;
    public final List<IntroData> pages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        if (sharedPreferences.getBoolean("intro", false)) {
            startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_intro);
        pages.add(new IntroData(getString(R.string.intro_title_1), R.drawable.intro_notifications, getString(R.string.intro_message_1)));
        pages.add(new IntroData(getString(R.string.intro_title_2), R.drawable.intro_pairing, getString(R.string.intro_message_2)));
        pages.add(new IntroData(getString(R.string.intro_title_3), R.drawable.intro_apps, getString(R.string.intro_message_3)));
        viewPager = findViewById(R.id.viewPager);
        btnNext = findViewById(R.id.btnNext);
        dotsLayout = findViewById(R.id.layoutDots);
        viewPager.setAdapter(new IntroPagerAdapter(this));
        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this));
        btnNext.setOnClickListener(new IntroNextClickListener(this, 0));
        findViewById(R.id.btnSkip).setOnClickListener(new IntroNextClickListener(this, 1));
        updateDots(0);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getTotalDots() {
        return 3;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    /** One dot per page; the current page's dot is drawn in the accent colour. */
    public void updateDots(int position) {
        dotsLayout.removeAllViews();
        for (int i = 0; i < getTotalDots(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(i == position ? R.drawable.dot_active : R.drawable.dot_inactive);
            dot.setPadding(6, 0, 6, 0);
            dotsLayout.addView(dot);
        }
    }

    public TextView getBtnNext() {
        return btnNext;
    }
}
