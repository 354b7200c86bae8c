package com.huawei.hms.ads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Huawei Ads SDK's image of an ad (ads are not loaded in this build).
 */
public abstract class Image {
    public abstract Drawable getDrawable();
}
