/*
 * Wraps an optional SyncStateListener for a remove-ads purchase on a RemoveAdsBaseActivity,
 * handling each outcome on the activity first and then forwarding it when the wrapped listener is
 * non-null.
 */
package app.ui.removeads;

import app.ads.AdConfig;
import app.sync.SyncStateListener;
import t.a.a;

public class RemoveAdsPurchaseListener implements SyncStateListener
{
    public final SyncStateListener listener;
    public final RemoveAdsBaseActivity activity;

    public RemoveAdsPurchaseListener(RemoveAdsBaseActivity activity, SyncStateListener listener)
    {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPurchaseFailed(Throwable throwable)
    {
        a.d.b("purchaseRemoveAds onPurchaseFailed: " + throwable, new Object[0]);
        activity.showError(throwable);

        if (listener != null)
            listener.onPurchaseFailed(throwable);
    }

    @Override
    public void onPurchaseSuccess(String purchaseToken)
    {
        a.d.a("purchaseRemoveAds onPurchaseSuccess", new Object[0]);
        // On success the ads state is reset, and building the dialog through runOnUiThread keeps
        // it on the main thread whichever thread reports success.
        AdConfig.resetAdsState(activity);
        activity.runOnUiThread(() -> RemoveAdsBaseActivity.showThankYouDialog(activity));

        if (listener != null)
            listener.onPurchaseSuccess(purchaseToken);
    }
}
