package com.google.firebase.database;

/**
 * Stand-in for Firebase's Realtime Database (not served here): a node's value at one moment; maps
 * for nodes with children, null where no node is.
 */
public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
