package androidx.loader.content;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the background half of androidx.loader's ModernAsyncTask: taskInvoked is set once
 * the work started, cancelled once it failed; work is what doInBackground() runs; postResult()
 * takes the result.
 */
public class ModernAsyncTask {
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final Work work;
    public Object result;

    public ModernAsyncTask(Work work) {
        this.work = work;
    }

    public void postResult(Object result) {
        this.result = result;
    }

    public interface Work {
        void doInBackground();
    }
}
