package app.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetec.notification.care.parental.monitor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** SelectAppsActivity's rows: icon, name and a tick; a tap hands the app to onTap. */
public final class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AppEntry> items = new ArrayList<>();
    public final Consumer<AppEntry> onTap;

    public AppAdapter(Consumer<AppEntry> onTap) {
        this.onTap = onTap;
    }

    public void setItems(List<AppEntry> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppEntry app = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.appIcon)).setImageDrawable(app.icon);
        ((TextView) holder.itemView.findViewById(R.id.appName)).setText(app.name);
        ((CheckBox) holder.itemView.findViewById(R.id.appCheck)).setChecked(app.selected);
        holder.itemView.setOnClickListener(view -> onTap.accept(app));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
