package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for Firebase Authentication's signed-in user (not served): its id, name, email and
 * photo, and whether it is anonymous.
 */
public abstract class FirebaseUser {

    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract Uri getPhotoUrl();

    public abstract boolean isAnonymous();
}
