package app.listeners;

import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import appdata.ActionRunner;
import appdata.ClearAppsAction;
import appdata.SaveNotificationAction;
import entity.NotificationEntity;

/**
 * Kind 1 listens on the paired device's node for ParentActivity: it keeps the node's name as
 * pairName and refreshes the local store from the node's notifications.
 */
public final class DataChangeListener implements ValueEventListener {
    public final ParentActivity activity;
    public final int kind;
    // The clear and the saves run one after another; a node that changes meanwhile waits here.
    public boolean refreshing;
    public List<NotificationEntity> pending;

    public DataChangeListener(ParentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Object value = snapshot.getValue();
        // A missing node, or one holding anything other than a map, changes nothing.
        if (!(value instanceof Map)) {
            return;
        }
        Map<String, Object> dataMap = (Map<String, Object>) value;
        Object name = dataMap.get("name");
        if (name instanceof String) {
            activity.pairName = (String) name;
            activity.editor.putString("pairName", (String) name).apply();
        }
        List<NotificationEntity> notifications = new ArrayList<>();
        Object list = dataMap.get("notifications");
        if (list instanceof Map) {
            // Sorted by key, so the store keeps the order they were written in.
            for (Object item : new TreeMap<>((Map<String, Object>) list).values()) {
                if (item instanceof Map) {
                    Map<String, Object> fields = (Map<String, Object>) item;
                    notifications.add(new NotificationEntity(0, text(fields, "packageName"),
                            text(fields, "notificationTitle"), text(fields, "time"), text(fields, "message"),
                            Boolean.TRUE.equals(fields.get("isChatApp"))));
                }
            }
        }
        refresh(notifications);
    }

    private static String text(Map<String, Object> fields, String key) {
        Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** Empties the store, then saves each notification in turn. */
    public void refresh(List<NotificationEntity> notifications) {
        if (refreshing) {
            pending = notifications;
            return;
        }
        refreshing = true;
        ActionRunner.run(new ClearAppsAction(activity.localRepository), state -> {
            if (state.status != 3) {
                save(notifications, 0);
            }
        });
    }

    private void save(List<NotificationEntity> notifications, int index) {
        if (index == notifications.size()) {
            refreshing = false;
            if (pending != null) {
                List<NotificationEntity> next = pending;
                pending = null;
                refresh(next);
            }
            return;
        }
        ActionRunner.run(new SaveNotificationAction(activity.localRepository, notifications.get(index)), state -> {
            if (state.status != 3) {
                save(notifications, index + 1);
            }
        });
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
