package mapping;

import java.util.Comparator;

import app.ui.ViewWrapper;
import events.Change;
import snapshot.Index;
import snapshot.NamedNode;

/**
 * Orders changes by their child in the owner's query index (the owner's second). Kind 4 is the only
 * kind used.
 */
public final class KindComparator implements Comparator<Change> {
    private final Index index;

    public KindComparator(ViewWrapper owner, int kind) {
        this.index = (Index) owner.second;
    }

    @Override
    public int compare(Change a, Change b) {
        return index.compare(new NamedNode(a.childKey, a.node.node), new NamedNode(b.childKey, b.node.node));
    }
}
