package snapshot;

import java.util.TreeMap;

/**
 * A node of the data tree, its children kept by key.
 */
public final class Node {
    public final TreeMap<ChildKey, Node> children = new TreeMap<>();

    /** The key of the child just before key, or null when none is. */
    public ChildKey keyBefore(ChildKey key) {
        return children.lowerKey(key);
    }
}
