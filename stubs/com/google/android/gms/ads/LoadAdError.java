package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's load error: a code (AdRequest.ERROR_CODE_*) and a message.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
