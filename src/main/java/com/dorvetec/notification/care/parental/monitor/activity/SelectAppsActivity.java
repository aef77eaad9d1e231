package com.dorvetec.notification.care.parental.monitor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvetec.notification.care.parental.monitor.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.listeners.AppSearchListener;
import app.listeners.InjectedActivity;
import app.listeners.SelectAppsClickListener;
import app.model.AppAdapter;
import app.model.AppEntry;
import appdata.ActionRunner;
import appdata.DataState;
import appdata.DeleteStatement;
import appdata.LoadAppListAction;
import appdata.LocalRepository;
import appdata.SaveAppAction;
import entity.AppIconRecord;
import kotlinx.coroutines.Job;

/**
 * The monitored phone's choice of apps whose notifications are shared: the launchable apps, the
 * stored ones ticked.
 */
public final class SelectAppsActivity extends InjectedActivity {
    public LocalRepository localRepository;
    public final List<AppEntry> allApps = new ArrayList<>();
    public AppAdapter adapter;
    public SharedPreferences.Editor editor;
    public Job loadJob;

    public SelectAppsActivity() {
        super(3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_apps);
        editor = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        PackageManager packageManager = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            allApps.add(new AppEntry(info.loadLabel(packageManager).toString(), info.activityInfo.packageName, info.loadIcon(packageManager)));
        }
        adapter = new AppAdapter(this::toggle);
        adapter.setItems(new ArrayList<>(allApps));
        RecyclerView rvApps = findViewById(R.id.rvApps);
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        rvApps.setAdapter(adapter);
        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(new AppSearchListener(this));
        findViewById(R.id.btnDone).setOnClickListener(new SelectAppsClickListener(this, 0));
        findViewById(R.id.btnBack).setOnClickListener(new SelectAppsClickListener(this, 1));
        // Emits the stored packages now and again after each change of appList.
        loadJob = ActionRunner.run(new LoadAppListAction(localRepository), state -> {
            if (state.status == 1) {
                List<?> packages = (List<?>) state.data;
                for (AppEntry app : allApps) {
                    app.selected = packages.contains(app.packageName);
                }
                adapter.notifyDataSetChanged();
            } else {
                showError(state);
            }
        });
    }

    @Override
    public void onDestroy() {
        loadJob.cancel((CancellationException) null);
        super.onDestroy();
    }

    /** A tap on a row: a selected app is stored, an unselected one's row deleted. */
    public void toggle(AppEntry app) {
        app.selected = !app.selected;
        adapter.notifyDataSetChanged();
        if (app.selected) {
            AppIconRecord record = new AppIconRecord(0, app.name, app.packageName, iconBytes(app.icon), true);
            ActionRunner.run(new SaveAppAction(localRepository, record), this::showError);
        } else {
            new Thread(() -> delete(app.packageName)).start();
        }
    }

    /** Runs off the main thread; the transaction lets Room tell the list of the change. */
    public void delete(String packageName) {
        DeleteStatement deleteAppList = localRepository.dao.deleteAppList;
        SupportSQLiteStatement statement = deleteAppList.acquire();
        localRepository.dao.database.beginTransaction();
        try {
            statement.bindString(1, packageName);
            statement.executeUpdateDelete();
            localRepository.dao.database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
            localRepository.dao.database.endTransaction();
            deleteAppList.release(statement);
        }
    }

    public void showError(DataState state) {
        if (state.status == 2) {
            Toast.makeText(getApplicationContext(), state.message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The icon as PNG bytes, or null when it is not a bitmap. */
    public static byte[] iconBytes(Drawable icon) {
        if (!(icon instanceof BitmapDrawable)) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((BitmapDrawable) icon).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public List<AppEntry> getAllApps() {
        return allApps;
    }

    public AppAdapter getAdapters() {
        return adapter;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }
}
