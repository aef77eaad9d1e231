package com.google.firebase.database;

/**
 * Stand-in for Firebase's Realtime Database (not served here): why a listener was cancelled.
 */
public final class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
