package app.listeners;

import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class DataChangeListener implements ValueEventListener {
    public final ParentActivity activity;
    public final int kind;

    public DataChangeListener(ParentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
