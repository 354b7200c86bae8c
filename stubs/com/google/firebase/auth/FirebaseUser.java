package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's signed-in user (not served): its id.
 */
public abstract class FirebaseUser {

    public abstract String getUid();
}
