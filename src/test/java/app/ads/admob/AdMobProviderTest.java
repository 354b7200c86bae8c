package app.ads.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AdConfig;
import app.ads.AdProvider;

import b.l.b.b.f.k.o_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobProviderTest {

    @After
    public void adsOffAgain() {
        AdConfig.state = AdConfig.AdState.DUNNO;
    }

    /**
     * A screen's ads while they are on: the banner shows in its slot and the interstitial loads;
     * once one interstitial has been let through and shown, the pacing (150 s since the last one)
     * holds back the next.
     */
    @Test
    public void pacingHoldsBackASecondInterstitial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig.setAdsState(activity, AdConfig.AdState.YES);
        AdProvider provider = o_2.q();
        RelativeLayout slot = new RelativeLayout(activity);
        int[] closed = {0};
        provider.createBanner(activity, slot, "banner-unit", true);
        provider.loadInterstitial(activity, "interstitial-unit", () -> closed[0]++, true);
        provider.refreshBanner(true, activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(View.VISIBLE, slot.getChildAt(0).getVisibility());

        // Each check lets an interstitial through with a chance of one half.
        boolean ready = false;
        for (int i = 0; i < 64 && !ready; i++) {
            ready = provider.isInterstitialReady(activity);
        }
        assertTrue(ready);
        provider.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);

        for (int i = 0; i < 64; i++) {
            assertFalse(AdConfig.shouldShowAd(activity));
        }
    }
}
