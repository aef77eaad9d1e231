package snapshot;

/**
 * A child's name; keys sort by name.
 */
public final class ChildKey implements Comparable<ChildKey> {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(ChildKey other) {
        return name.compareTo(other.name);
    }
}
