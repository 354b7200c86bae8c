/*
 * Gives SimpleActivity screens the same ad plumbing: a lazily cached AdProvider from o_2.q(), and
 * banner and interstitial calls that pass shouldShowAd as the show flag. Null checks make every ad
 * call a no-op without a provider. A dismissed interstitial finishes the activity through
 * closeActivity, and onDestroy releases the provider before the base teardown. Each post-resume
 * either queries the purchase or refreshes the banner, depending on AdConfig.state.
 */
package app.ads.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import app.ads.AdCloseListener;
import app.ads.AdConfig;
import app.ads.AdProvider;
import app.billing.purchase.PurchaseHelper;
import app.localisation.AppServices;
import app.ui.base.SimpleActivity;
import app.ui.removeads.FragmentPurchaseRecordCallback;
import app.ui.removeads.RemoveAdsBaseFragment;

import b.l.b.b.f.k.o_2;

public abstract class BaseAdHostActivity extends SimpleActivity {

    /**
     * Stays null until getAdManager runs, and is requested again on each call while o_2.q()
     * returns null.
     */
    public AdProvider adManager;

    public AdProvider getAdManager() {
        if (adManager == null) {
            adManager = o_2.q();
        }

        return adManager;
    }

    public abstract boolean shouldShowAd();

    public void showBanner(RelativeLayout container, String id) {
        if (getAdManager() != null) {
            getAdManager().createBanner(this, container, id, shouldShowAd());
        }
    }

    public void showInterstitial(String id) {
        if (getAdManager() != null) {
            getAdManager().loadInterstitial(this, id, new AdCloseListener() {
            @Override
            public void onClosed() {
                closeActivity();
            }
            }, shouldShowAd());
        }
    }

    /**
     * Hook run when an interstitial is dismissed; finishes the activity unless overridden.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Returns false when there is no provider; otherwise the provider reports readiness for the
     * given activity.
     */
    public boolean tryShowAd(Activity activity) {
        if (getAdManager() != null) {
            return getAdManager().isInterstitialReady(activity);
        }

        return false;
    }

    public void clearAds() {
        if (getAdManager() != null) {
            getAdManager().showInterstitial();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (getAdManager() != null) {
            getAdManager().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The cast gives access to skuId and the provider through the RemoveAdsBaseFragment type.
        RemoveAdsBaseFragment removeAdsBase = (RemoveAdsBaseFragment)this;
        if (AppServices.getIapManager() != null) {
            // An unknown ad state sends a purchase query for skuId whose result goes to a
            // FragmentPurchaseRecordCallback; any known state refreshes the banner, passing true
            // only for YES.
            if (AdConfig.state == AdConfig.AdState.DUNNO) {
                ((PurchaseHelper) AppServices.getIapManager()).queryPurchase(removeAdsBase, removeAdsBase.skuId, new FragmentPurchaseRecordCallback(removeAdsBase), false);
            } else if (removeAdsBase.getAdManager() != null) {
                removeAdsBase.getAdManager().refreshBanner(AdConfig.state == AdConfig.AdState.YES, removeAdsBase, removeAdsBase.shouldShowAd());
            }
        }


    }
}
