package snapshot;

/**
 * Orders children by key.
 */
public final class KeyIndex implements Index {
    public static final KeyIndex INSTANCE = new KeyIndex();

    @Override
    public int compare(NamedNode a, NamedNode b) {
        return a.name.compareTo(b.name);
    }
}
