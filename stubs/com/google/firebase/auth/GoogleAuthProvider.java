package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's Google provider (not served): makes the credential of a
 * Google ID token.
 */
public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleAuthCredential(idToken, accessToken);
    }
}
