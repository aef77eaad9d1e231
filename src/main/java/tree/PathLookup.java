package tree;

import core.Path;

public interface PathLookup {
    /** The entry at path, or null when there is none. */
    Object lookup(Path path);
}
