package core;

/**
 * A location in the data tree, such as "users/ada".
 */
public final class Path {
    public final String value;

    public Path(String value) {
        this.value = value;
    }
}
