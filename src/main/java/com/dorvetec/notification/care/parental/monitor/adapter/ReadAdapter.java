package com.dorvetec.notification.care.parental.monitor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetec.notification.care.parental.monitor.R;
import com.dorvetec.notification.care.parental.monitor.activity.NotificationReadActivity;
import com.dorvetec.notification.care.parental.monitor.activity.TitleReadActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import app.di.MultiCallback;
import appdata.ActionRunner;
import appdata.DataState;
import appdata.LoadNotificationsAction;
import entity.NotificationEntity;
import insets.InsetsHelper;
import kotlinx.coroutines.Job;
import model.PackageSelection;
import views.ViewFinder;

/**
 * The rows of the parent's notification screens, filled from a Load* action's states. Kind 0: the
 * packages that have notifications (a tap opens TitleReadActivity); 1: the titles of packageName
 * (a tap opens NotificationReadActivity); 2: the messages of packageName under title, with their
 * time.
 */
public final class ReadAdapter extends RecyclerView.Adapter<ReadAdapter.Row> implements Consumer<DataState> {
    public final Context context;
    public final int kind;
    public final String packageName;
    public final String title;
    public final List<String> items = new ArrayList<>();
    public final List<String> details = new ArrayList<>();

    public ReadAdapter(Context context, int kind, String packageName, String title) {
        this.context = context;
        this.kind = kind;
        this.packageName = packageName;
        this.title = title;
    }

    /** Shows a read screen (activity_read) under heading, its list filled by action; cancel the job when done. */
    public static Job showScreen(ComponentActivity activity, String heading, ReadAdapter adapter, LoadNotificationsAction action) {
        EdgeToEdge.enable(activity);
        View rootView = activity.getLayoutInflater().inflate(R.layout.activity_read, null, false);
        activity.setContentView(rootView);
        InsetsHelper.setListener(rootView, new MultiCallback(6));
        ((TextView) ViewFinder.findById(rootView, R.id.txtTitle)).setText(heading);
        RecyclerView rcView = (RecyclerView) ViewFinder.findById(rootView, R.id.rcView);
        rcView.setLayoutManager(new LinearLayoutManager(activity));
        rcView.setAdapter(adapter);
        return ActionRunner.run(action, adapter);
    }

    @Override
    public void accept(DataState state) {
        if (state.status == 2) {
            Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show();
        }
        if (state.status != 1) {
            return;
        }
        items.clear();
        details.clear();
        for (Object row : (List<?>) state.data) {
            if (kind == 0) {
                add(((PackageSelection) row).packageName, null, true);
            } else if (kind == 1) {
                add(((NotificationEntity) row).notificationTitle, null, true);
            } else if (Objects.equals(title, ((NotificationEntity) row).notificationTitle)) {
                add(((NotificationEntity) row).message, ((NotificationEntity) row).time, false);
            }
        }
        notifyDataSetChanged();
    }

    private void add(String item, String detail, boolean distinct) {
        if (!distinct || !items.contains(item)) {
            items.add(item);
            details.add(detail);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_read_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        String item = items.get(position);
        row.nameText.setText(item);
        row.detailText.setText(details.get(position));
        row.detailText.setVisibility(details.get(position) == null ? View.GONE : View.VISIBLE);
        row.itemView.setOnClickListener(kind == 2 ? null : view -> {
            context.startActivity(kind == 0
                    ? new Intent(context, TitleReadActivity.class).putExtra("packageName", item)
                    : new Intent(context, NotificationReadActivity.class).putExtra("packageName", packageName)
                            .putExtra("title", item));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView detailText;

        public Row(View view) {
            super(view);
            nameText = (TextView) ViewFinder.findById(view, R.id.txtName);
            detailText = (TextView) ViewFinder.findById(view, R.id.txtDetail);
        }
    }
}
