package com.google.firebase.database;

/**
 * Stand-in for a Firebase Realtime Database location (see FirebaseDatabase): child paths, a value
 * and a one-time read that answers at once.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public void setValue(Object value) {
        database.values.put(path, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(this, database.values.get(path)));
    }
}
