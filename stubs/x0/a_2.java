package x0;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the background half of a shrunk async task: e is set once the work started, d once
 * it failed; m is the work, which d() runs; a() takes the result.
 */
public class a_2 {
    public final AtomicBoolean e = new AtomicBoolean();
    public final AtomicBoolean d = new AtomicBoolean();
    public final Work m;
    public Object result;

    public a_2(Work work) {
        this.m = work;
    }

    public void a(Object result) {
        this.result = result;
    }

    public interface Work {
        void d();
    }
}
