package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request (AdMob is not served); it carries nothing.
 */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
