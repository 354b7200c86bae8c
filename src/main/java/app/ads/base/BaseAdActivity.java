/*
 * Gives data-bound activities one lazily created AdProvider, taken from o_2.q() and cached in
 * adManager, and routes banner, interstitial and teardown calls to it. Every ad call first checks
 * for a null provider, so a null result turns those calls into no-ops. Subclasses answer
 * shouldShowAd, which is passed as the show flag with each banner and interstitial request made
 * here. Dismissing an interstitial finishes the screen through closeActivity. After each resume
 * the shared AdConfig.state picks between a purchase query and a banner refresh.
 */
package app.ads.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ads.AdCloseListener;
import app.ads.AdConfig;
import app.ads.AdProvider;
import app.billing.purchase.PurchaseHelper;
import app.localisation.AppServices;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import app.ui.removeads.ActivityPurchaseRecordCallback;
import app.ui.removeads.RemoveAdsBaseActivity;

import b.l.b.b.f.k.o_2;

public abstract class BaseAdActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity<T, V> {

    /**
     * Filled on the first getAdManager call; while o_2.q() yields null it stays null and is asked
     * for again on every call.
     */
    public AdProvider adManager;

    public AdProvider getAdManager() {
        if (adManager == null) {
            adManager = o_2.q();
        }

        return adManager;
    }

    /** The base screen's name for this screen's ad backend (banner, interstitial, native ads). */
    @Override
    public AdProvider getAdsHelper() {
        return getAdManager();
    }

    /**
     * Show flag handed to the provider with banners, interstitials and the post-resume banner
     * refresh.
     */
    public abstract boolean shouldShowAd();

    public void showBanner(RelativeLayout container, String id) {
        if (getAdManager() != null) {
            getAdManager().createBanner(this, container, id, shouldShowAd());
        }
    }

    public void showInterstitial(String id) {
        if (getAdManager() != null) {
            // Closing the interstitial runs closeActivity, so by default the activity finishes
            // once the ad is dismissed.
            getAdManager().loadInterstitial(this, id, new AdCloseListener() {
            @Override
            public void onClosed() {
                closeActivity();
            }
            }, shouldShowAd());
        }
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Returns false when there is no provider; the given activity, not necessarily this one, is
     * what the provider checks.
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
            // The provider is released before the base activity's own onDestroy runs.
            getAdManager().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The cast reaches skuId and the provider through the RemoveAdsBaseActivity type.
        RemoveAdsBaseActivity removeAdsBase = (RemoveAdsBaseActivity)this;
        // With a purchase manager, an unknown ad state queries the purchase for skuId; a known
        // state refreshes the banner with whether the state is YES.
        if (AppServices.getIapManager() != null) {
            if (AdConfig.state == AdConfig.AdState.DUNNO) {
                ((PurchaseHelper) AppServices.getIapManager()).queryPurchase(removeAdsBase, removeAdsBase.skuId, new ActivityPurchaseRecordCallback(removeAdsBase), false);
            } else if (removeAdsBase.getAdManager() != null) {
                // With state YES the first argument is true; with any other state besides DUNNO it
                // is false.
                removeAdsBase.getAdManager().refreshBanner(AdConfig.state == AdConfig.AdState.YES, removeAdsBase, removeAdsBase.shouldShowAd());
            }
        }


    }
}
