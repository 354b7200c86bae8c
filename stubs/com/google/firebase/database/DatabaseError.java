package com.google.firebase.database;

/**
 * Stand-in for a Firebase Realtime Database error (see FirebaseDatabase).
 */
public class DatabaseError {

    public String getMessage() {
        return "";
    }
}
