package events;

import snapshot.ChildKey;
import snapshot.IndexedNode;

/**
 * One change to a query's data: its event type, the new node, the child it concerns and the key
 * of the child before it.
 */
public final class Change {
    public final int type;
    public final IndexedNode node;
    public final ChildKey childKey;
    public final ChildKey previous;

    public Change(int type, IndexedNode node, ChildKey childKey, ChildKey previous) {
        this.type = type;
        this.node = node;
        this.childKey = childKey;
        this.previous = previous;
    }
}
