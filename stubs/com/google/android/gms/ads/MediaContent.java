package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's media (image or video) of an ad (ads are not loaded in this build).
 */
public interface MediaContent {
}
