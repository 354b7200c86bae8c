/*
 * Mirrors ActivityPurchaseRecordCallback for a RemoveAdsBaseFragment host: each outcome of the
 * purchase record lookup stores an AdConfig ads state for the host and then refreshes its banner
 * through the host's ad manager, passing shouldShowAd().
 */
package app.ui.removeads;

import app.ads.AdConfig;
import app.sync.SyncCallback;
import t.a.a;

public class FragmentPurchaseRecordCallback implements SyncCallback
{
    public final RemoveAdsBaseFragment activity;

    public FragmentPurchaseRecordCallback(RemoveAdsBaseFragment activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        a.d.b("onPurchaseRecordCheckFailed skuRemoveAds: " + throwable, new Object[0]);
        // On failure the state is DUNNO, yet refreshBanner still gets true as its first argument.
        AdConfig.setAdsState(activity, AdConfig.AdState.DUNNO);
        activity.getAdManager().refreshBanner(true, activity, activity.shouldShowAd());
    }

    @Override
    public void onResult(boolean noPurchase, String purchaseToken)
    {
        // Unlike the activity variant, the text built here also carries purchaseToken.
        a.d.a("onPurchaseRecordRetrieved skuRemoveAds: " + noPurchase + "   orderId: " + purchaseToken, new Object[0]);
        AdConfig.setAdsState(activity, noPurchase ? AdConfig.AdState.NO : AdConfig.AdState.YES);
        activity.getAdManager().refreshBanner(!noPurchase, activity, activity.shouldShowAd());
    }

    @Override
    public void onResultDetail(boolean noPurchase, String purchaseToken, String purchaseTime)
    {
        a.d.a("onPurchaseRecordRetrieved skuRemoveAds: " + noPurchase, new Object[0]);
        // Same mapping as onResult: noPurchase true gives NO and false, noPurchase false gives YES
        // and true.
        AdConfig.setAdsState(activity, noPurchase ? AdConfig.AdState.NO : AdConfig.AdState.YES);
        activity.getAdManager().refreshBanner(!noPurchase, activity, activity.shouldShowAd());
    }
}
