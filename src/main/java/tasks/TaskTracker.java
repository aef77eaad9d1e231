package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The completion sources of tasks still running; read and written under lock.
 */
public final class TaskTracker {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource<?>> pending = new HashSet<>();
}
