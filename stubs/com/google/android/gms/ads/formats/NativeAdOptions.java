/*
 * Collects the options a builder sets; unlike the AdMob SDK, which reads them through getters,
 * this stub exposes them as public final fields.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stand-in for the AdMob SDK's native ad options.
 */
public class NativeAdOptions {
    public final VideoOptions videoOptions;
    public final int adChoicesPlacement;
    public final boolean requestMultipleImages;

    NativeAdOptions(VideoOptions videoOptions, int adChoicesPlacement, boolean requestMultipleImages) {
        this.videoOptions = videoOptions;
        this.adChoicesPlacement = adChoicesPlacement;
        this.requestMultipleImages = requestMultipleImages;
    }

    public static class Builder {
        private VideoOptions videoOptions;
        private int adChoicesPlacement = 1;
        private boolean requestMultipleImages;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions, adChoicesPlacement, requestMultipleImages);
        }
    }
}
