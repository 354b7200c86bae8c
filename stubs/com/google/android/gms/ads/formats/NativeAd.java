package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the AdMob SDK's native ad base (ads are not loaded in this build): its image type.
 */
public abstract class NativeAd {

    /** Stand-in for an image of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
