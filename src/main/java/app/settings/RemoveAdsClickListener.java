package app.settings;

import androidx.preference.Preference;

import app.ads.AdConfig;
import app.billing.IapManager;
import app.billing.purchase.BillingManager;
import app.billing.purchase.PurchaseHelper;
import app.common.CommonStrings;
import app.localisation.AppServices;
import app.ui.removeads.RemoveAdsPurchaseListener;
import billing.client.StoreProduct;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.analytics.AnalyticsLogger;

import java.util.Map;

/**
 * Starts the remove-ads purchase. All paths return true, including when no IapManager exists and
 * nothing happens.
 */
public class RemoveAdsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public RemoveAdsClickListener(SettingsFragment fragment){
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "In App Purchase", "Remove Ads Button Clicked");
        // When adState is not YES, the remove-ads option is disabled instead.
        if(AdConfig.adState == AdConfig.AdState.YES){
            if(AppServices.getIapManager() != null){
                AdConfig.resetAdsState(activity);
                IapManager iapManager = AppServices.getIapManager();
                String sku = activity.removeAdsSku;
                RemoveAdsPurchaseListener listener = new RemoveAdsPurchaseListener(activity, null);
                // This cast assumes the IapManager is a PurchaseHelper.
                PurchaseHelper purchaseHelper = (PurchaseHelper) iapManager;
                // The helper is shared, so per-purchase fields are overwritten and the previous
                // result is cleared before each attempt.
                purchaseHelper.activity = activity;
                purchaseHelper.sku = sku;
                purchaseHelper.purchaseListener = listener;
                purchaseHelper.lastPurchase = null;
                purchaseHelper.lastPurchaseState = null;
                if(BillingManager.client == null){
                    // Not connected yet: start connecting and report the purchase as failed
                    BillingManager.connect(activity, purchaseHelper, purchaseHelper.connectionListener);
                    // With these cleared, later clicks report "Fetching products..." until the
                    // details are set again.
                    purchaseHelper.productDetails = null;
                    purchaseHelper.purchases = null;
                    listener.onError(new Throwable(activity.getString(CommonStrings.error_occurred)));
                }else{
                    // Three outcomes: launch the flow, "Product not available." for an unknown
                    // sku, or "Fetching products..." while details are null.
                    Map<String, StoreProduct> productDetails = purchaseHelper.productDetails;
                    if(productDetails != null){
                        if(productDetails.containsKey(sku)){
                            BillingManager.client.launchPurchaseFlow(activity, purchaseHelper.productDetails.get(sku));
                        }else{
                            listener.onError(new Throwable("Product not available."));
                        }
                    }else{
                        listener.onError(new Throwable("Fetching products..."));
                    }
                }
            }
        }else{
            activity.setRemoveAdsEnabled(false);
        }
        return true;
    }
}
