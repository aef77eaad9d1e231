package tree;

import core.Path;

public interface TreeVisitor {
    /** Visits the value at path and returns the accumulator for the next visit. */
    Object visit(Path path, Object value, Object accumulator);
}
