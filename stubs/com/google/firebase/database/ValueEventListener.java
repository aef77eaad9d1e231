package com.google.firebase.database;

/**
 * Stand-in for Firebase's Realtime Database (not served here): a listener of a node's value.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
