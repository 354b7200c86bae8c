package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's sign-in result (not served): the signed-in user.
 */
public interface AuthResult {

    FirebaseUser getUser();
}
