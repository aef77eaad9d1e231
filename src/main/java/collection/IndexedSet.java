package collection;

import java.util.Comparator;
import java.util.TreeMap;

import snapshot.NamedNode;
import snapshot.Node;

/**
 * Named children kept in the order of a comparator, each mapped to its node.
 */
public final class IndexedSet {
    public final TreeMap<NamedNode, Node> map;

    public IndexedSet(Comparator<NamedNode> order) {
        map = new TreeMap<>(order);
    }
}
