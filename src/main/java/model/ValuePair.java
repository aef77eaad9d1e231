package model;

public final class ValuePair {
    public static final ValuePair EMPTY = new ValuePair(null, null);
    public final Object left;
    public final Object right;

    public ValuePair(Object left, Object right) {
        this.left = left;
        this.right = right;
    }
}
