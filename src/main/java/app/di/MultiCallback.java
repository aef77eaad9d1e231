package app.di;

import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dorvetec.notification.care.parental.monitor.MonitorApp;

/**
 * Kinds 6 and 8 pad their view by the system bars' insets; kind 7 takes the notification
 * permission's result.
 */
public final class MultiCallback implements OnApplyWindowInsetsListener, ActivityResultCallback<Boolean> {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (!Boolean.TRUE.equals(granted)) {
            Toast.makeText(MonitorApp.instance, "Notification permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}
