package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/**
 * Part of the AdMob stand-in (AdLoader): the native ad a stand-in load reports, a plain placeholder
 * that carries only the headline the SDK's test ads carry; its other assets are absent, so the
 * app's binding hides their views.
 */
public class PlaceholderNativeAd extends UnifiedNativeAd {
    private final VideoController videoController = new VideoController();

    @Override
    public String getHeadline() {
        return "Test Ad";
    }

    @Override
    public MediaContent getMediaContent() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public NativeAd.Image getIcon() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }
}
