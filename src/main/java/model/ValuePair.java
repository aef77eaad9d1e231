package model;

public final class ValuePair {
    public final Object left;
    public final Object right;

    public ValuePair(Object left, Object right) {
        this.left = left;
        this.right = right;
    }
}
