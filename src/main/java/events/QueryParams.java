package events;

import snapshot.Index;

/**
 * A query's ordering: the index its children are sorted by.
 */
public final class QueryParams {
    public final Index index;

    public QueryParams(Index index) {
        this.index = index;
    }
}
