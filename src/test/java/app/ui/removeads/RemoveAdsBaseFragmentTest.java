/*
 * Tests that a RemoveAdsBaseFragment subclass keeps its banner while no verified remove-ads
 * purchase is present. Static state (CalendarHelper.reminderDialog, AdConfig.state and the owned
 * purchases) is reset around each test, so one test's purchase or ad decision does not carry into
 * the next. openAndReturn opens the screen, lets queued work run, then pauses and resumes it so
 * the purchase check runs before the assertions.
 */
package app.ui.removeads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AdConfig;
import app.billing.purchase.CalendarHelper;

import b.c.a.a.d_2;
import b.c.a.a.j_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsBaseFragmentTest {

    /** A screen on the remove-ads base (as AuthActivity's screens are) with a banner slot. */
    public static class BannerScreen extends RemoveAdsBaseFragment {
        /**
         * The container handed to showBanner; the tests read its visibility and that of its first
         * child.
         */
        RelativeLayout slot;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout is built in code as the content view; after showBanner it holds a child
            // at index 0, which adsAreShownWhileUnpaid checks.
            slot = new RelativeLayout(this);
            setContentView(slot);
            showBanner(slot, "banner-unit");
        }

        @Override
        public boolean shouldShowAd() {
            // Asks for ads on this screen, so only the purchase outcome decides what
            // AdConfig.state becomes.
            return true;
        }
    }

    @Before
    public void noPurchaseSessionYet() {
        // Each test starts with no reminder dialog left over from earlier code in the same
        // process.
        CalendarHelper.reminderDialog = null;
    }

    @After
    public void clear() {
        d_2.clearOwnedPurchases();
        CalendarHelper.reminderDialog = null;
        // DUNNO is restored so the next test's state comes only from its own check.
        AdConfig.state = AdConfig.AdState.DUNNO;
    }

    /** Opens the screen, lets the store answer, and comes back to it so the purchase is checked. */
    private BannerScreen openAndReturn() {
        ActivityController<BannerScreen> controller = Robolectric.buildActivity(BannerScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The pause/resume cycle triggers the check on return; the second idle lets its result
        // land before the state is read.
        controller.pause().resume().postResume();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void adsAreShownWhileUnpaid() {
        BannerScreen screen = openAndReturn();
        // With no purchase owned, the check ends in YES and the banner slot and its ad view stay
        // visible.
        assertEquals(AdConfig.AdState.YES, AdConfig.state);
        assertEquals(View.VISIBLE, screen.slot.getVisibility());
        assertEquals(View.VISIBLE, screen.slot.getChildAt(0).getVisibility());
    }

    /** A purchase the test gives the account whose signature does not verify keeps the ads. */
    @Test
    public void purchaseFailingTheSignatureCheckKeepsTheAds() throws Exception {
        // A remove_ads purchase in state 0 is owned, but its signature does not verify, so the
        // state still ends in YES.
        d_2.addOwnedPurchase(new j_2("{\"orderId\":\"GPA.1234\",\"productId\":\"remove_ads\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\"}", "bm90IGEgc2lnbmF0dXJl"));
        BannerScreen screen = openAndReturn();
        assertEquals(AdConfig.AdState.YES, AdConfig.state);
        assertEquals(View.VISIBLE, screen.slot.getVisibility());
    }
}
