package com.huawei.hms.ads;

/**
 * Stand-in for the Huawei Ads SDK's video controller of an ad (ads are not loaded in this build):
 * no video.
 */
public class VideoOperator {

    private VideoLifecycleListener listener;

    public boolean hasVideo() {
        return false;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        this.listener = listener;
    }

    /** Stand-in for the Huawei Ads SDK's video events of an ad. */
    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean isMuted) {
        }
    }
}
