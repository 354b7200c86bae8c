/*
 * Reacts to the outcome of a remove-ads purchase record lookup for a RemoveAdsBaseActivity: each
 * callback stores an AdConfig ads state for that activity, then calls refreshBanner on the
 * activity's ad manager with the activity and its shouldShowAd() result.
 */
package app.ui.removeads;

import app.ads.AdConfig;
import app.sync.SyncCallback;
import t.a.a;

public class ActivityPurchaseRecordCallback implements SyncCallback
{
    public final RemoveAdsBaseActivity activity;

    public ActivityPurchaseRecordCallback(RemoveAdsBaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        a.d.b("onPurchaseRecordCheckFailed skuRemoveAds: " + throwable, new Object[0]);
        // A failed lookup stores DUNNO but still passes true to refreshBanner, the same first
        // argument used when a purchase was found.
        AdConfig.setAdsState(activity, AdConfig.AdState.DUNNO);
        activity.getAdManager().refreshBanner(true, activity, activity.shouldShowAd());
    }

    @Override
    public void onResult(boolean noPurchase, String purchaseToken)
    {
        a.d.a("onPurchaseRecordRetrieved skuRemoveAds: " + noPurchase, new Object[0]);
        // Example: noPurchase false stores YES and passes true to refreshBanner, while noPurchase
        // true stores NO and passes false; onResultDetail applies the same mapping.
        AdConfig.setAdsState(activity, noPurchase ? AdConfig.AdState.NO : AdConfig.AdState.YES);
        activity.getAdManager().refreshBanner(!noPurchase, activity, activity.shouldShowAd());
    }

    @Override
    public void onResultDetail(boolean noPurchase, String purchaseToken, String purchaseTime)
    {
        a.d.a("onPurchaseRecordRetrieved skuRemoveAds: " + noPurchase, new Object[0]);
        AdConfig.setAdsState(activity, noPurchase ? AdConfig.AdState.NO : AdConfig.AdState.YES);
        activity.getAdManager().refreshBanner(!noPurchase, activity, activity.shouldShowAd());
    }
}
