package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.MediaContent;
import com.huawei.hms.ads.VideoOperator;

/**
 * Stand-in for the Huawei Ads SDK's native ad (ads are not loaded in this build): its assets.
 */
public abstract class NativeAd {
    public abstract String getTitle();

    public abstract MediaContent getMediaContent();

    public abstract String getDescription();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getMarket();

    public abstract Double getRating();

    public abstract String getAdSource();

    public abstract VideoOperator getVideoOperator();
}
