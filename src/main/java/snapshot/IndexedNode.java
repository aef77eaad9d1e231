package snapshot;

import collection.IndexedSet;

/**
 * A node with its children sorted by an index, built on first need.
 */
public final class IndexedNode {
    /** Marks a key-ordered node: its own children are already in key order, so none are copied. */
    public static final IndexedSet FALLBACK = new IndexedSet(KeyIndex.INSTANCE);
    public final Node node;
    public final Index index;
    public IndexedSet indexed;

    public IndexedNode(Node node, Index index) {
        this.node = node;
        this.index = index;
    }

    public void ensureIndexed() {
        if (indexed == null) {
            if (index.equals(KeyIndex.INSTANCE)) {
                indexed = FALLBACK;
            } else {
                IndexedSet sorted = new IndexedSet(index);
                node.children.forEach((key, child) -> sorted.map.put(new NamedNode(key, child), child));
                indexed = sorted;
            }
        }
    }
}
