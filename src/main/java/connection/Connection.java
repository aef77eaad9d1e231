package connection;

import java.util.concurrent.Executor;

/**
 * A connection's work runs on its executor.
 */
public final class Connection {
    public final Executor executor;

    public Connection(Executor executor) {
        this.executor = executor;
    }
}
