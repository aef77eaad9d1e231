package snapshot;

import java.util.Comparator;

/**
 * An order of a node's children.
 */
public interface Index extends Comparator<NamedNode> {
}
