package database;

import snapshot.IndexedNode;

/**
 * The data at a reference at one moment.
 */
public final class Snapshot {
    public final Reference reference;
    public final IndexedNode node;

    public Snapshot(Reference reference, IndexedNode node) {
        this.reference = reference;
        this.node = node;
    }
}
