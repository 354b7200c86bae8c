/*
 * Listens to the playback events of an HMS Ads video, namely start, play, pause, end and mute.
 * Each of the five handlers does nothing but call the base listener's own handler, so the event is
 * passed through without any added behaviour.
 */
package app.calendar.ui.screens.main.festivals.list;

import com.huawei.hms.ads.VideoOperator;

public final class HuaweiVideoListener extends VideoOperator.VideoLifecycleListener {

    @Override
    public void onVideoStart() {
        super.onVideoStart();
    }

    @Override
    public void onVideoPlay() {
        super.onVideoPlay();
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    @Override
    public void onVideoMute(boolean isMuted) {
        super.onVideoMute(isMuted);
    }
}
