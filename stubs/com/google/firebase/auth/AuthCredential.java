package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's credential (not served): the provider it comes from.
 */
public abstract class AuthCredential {

    public abstract String getProvider();
}
