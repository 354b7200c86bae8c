package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's Google credential (not served): a Google ID token and
 * access token.
 */
public class GoogleAuthCredential extends AuthCredential {

    final String idToken;
    final String accessToken;

    GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return GoogleAuthProvider.PROVIDER_ID;
    }
}
