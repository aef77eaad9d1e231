/*
 * Holds all data in this process's memory only, so nothing persists or reaches other devices. No
 * path here ever calls onCancelled, whereas Firebase calls it when the server refuses a read.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Firebase's Realtime Database (not served here): one in-memory tree per process in
 * place of the server. Listeners hear of a node's value when added and after each write at, under
 * or above their path, on the main thread.
 */
public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final Map<String, Object> root = new HashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long lastKey;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized String newKey() {
        return String.format(Locale.ROOT, "-%019d", ++lastKey);
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        // Paths are split on "/" without the checks Firebase makes. Firebase rejects keys
        // containing ".", "#", "$", "[" or "]", but here such keys are stored as given.
        String[] keys = keys(path);
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        Object copy = copy(value);
        if (copy == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], copy);
        }
        for (Object[] entry : new ArrayList<>(listeners)) {
            String listened = (String) entry[0];
            if (listened.equals(path) || listened.startsWith(path + "/") || path.startsWith(listened + "/")) {
                post(listened, (ValueEventListener) entry[1], entry);
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener, boolean keep) {
        Object[] entry = keep ? new Object[]{path, listener} : null;
        if (keep) {
            listeners.add(entry);
        }
        post(path, listener, entry);
    }

    synchronized void remove(String path, ValueEventListener listener) {
        listeners.removeIf(entry -> entry[0].equals(path) && entry[1] == listener);
    }

    private void post(String path, ValueEventListener listener, Object[] entry) {
        Object value = read(path);
        String key = path.substring(path.lastIndexOf('/') + 1);
        main.post(() -> {
            // A listener removed in the meantime hears nothing more.
            synchronized (this) {
                if (entry != null && !listeners.contains(entry)) {
                    return;
                }
            }
            listener.onDataChange(new DataSnapshot(key, value));
        });
    }

    private static String[] keys(String path) {
        return path.split("/");
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                copy.put(entry.getKey(), child);
            }
        }
        return copy.isEmpty() ? null : copy;
    }
}
