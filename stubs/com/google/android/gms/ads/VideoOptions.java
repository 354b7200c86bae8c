/*
 * Video options for native ads, with public fields in place of the SDK's getters and no
 * custom-controls option.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's video options of native ads.
 */
public class VideoOptions {
    public final boolean startMuted;
    public final boolean clickToExpandRequested;

    VideoOptions(boolean startMuted, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    public static class Builder {
        private boolean startMuted = true;
        private boolean clickToExpandRequested;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public Builder setClickToExpandRequested(boolean requested) {
            this.clickToExpandRequested = requested;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted, clickToExpandRequested);
        }
    }
}
