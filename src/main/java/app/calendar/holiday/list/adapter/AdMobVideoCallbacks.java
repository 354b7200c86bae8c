/*
 * Video lifecycle callbacks for AdMob that only pass the end-of-video event on to the base class.
 */
package app.calendar.holiday.list.adapter;

import com.google.android.gms.ads.VideoController;

public final class AdMobVideoCallbacks extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
