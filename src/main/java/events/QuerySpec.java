package events;

import core.Path;

/**
 * A query: where it reads and how it orders.
 */
public final class QuerySpec {
    public final Path path;
    public final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }
}
