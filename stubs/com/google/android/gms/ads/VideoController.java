package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's video controller of an ad (ads are not loaded in this build): no
 * video content.
 */
public class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Stand-in for the AdMob SDK's video events of an ad. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
