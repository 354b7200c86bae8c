package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (not served): nobody is signed in, so getCurrentUser
 * answers null.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
