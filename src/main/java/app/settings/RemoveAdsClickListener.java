/*
 * Starts the remove-ads purchase from settings. When ads are on and an IAP manager exists, the ad
 * state is reset and the manager, cast to PurchaseHelper, is loaded with the activity, the SKU and
 * a new RemoveAdsPurchaseListener. Then one of three things happens: CalendarHelper's dialog is
 * shown and the purchase is reported as failed; the cached product details for the SKU launch the
 * flow; or the listener gets a failure message. When ads are not on, the activity's remove-ads
 * option is disabled.
 */
package app.settings;

import androidx.preference.Preference;

import app.ads.AdConfig;
import app.sync.SyncObserver;
import app.billing.purchase.CalendarHelper;
import app.billing.purchase.PurchaseHelper;
import com.velrobex.irelandcalendar.R;
import app.localisation.AppServices;
import app.ui.removeads.RemoveAdsPurchaseListener;
import b.c.a.a.l_2;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.analytics.AnalyticsLogger;

import java.util.Map;

public class RemoveAdsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public RemoveAdsClickListener(SettingsFragment fragment){
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "In App Purchase", "Remove Ads Button Clicked");
        if(AdConfig.state == AdConfig.AdState.YES){
            // Without an IAP manager, nothing happens beyond the analytics event.
            if(AppServices.getIapManager() != null){
                AdConfig.resetAdsState(activity);
                SyncObserver iapManager = AppServices.getIapManager();
                String sku = activity.skuId;
                RemoveAdsPurchaseListener listener = new RemoveAdsPurchaseListener(activity, null);
                // The helper's fields are filled before the branches below because
                // showReminderDialog receives this helper. Callback and fallbackListener are
                // cleared so values from an earlier purchase do not linger.
                PurchaseHelper purchaseHelper = (PurchaseHelper) iapManager;
                purchaseHelper.activity = activity;
                purchaseHelper.sku = sku;
                purchaseHelper.listener = listener;
                purchaseHelper.callback = null;
                purchaseHelper.fallbackListener = null;
                if(CalendarHelper.reminderDialog == null){
                    // Not connected yet: start connecting and report the purchase as failed
                    CalendarHelper.showReminderDialog(activity, purchaseHelper, purchaseHelper.debugMode);
                    // Dropping the cached products means a later tap that reaches the else branch
                    // reports "Fetching products..." until details are set again.
                    purchaseHelper.skuDetails = null;
                    purchaseHelper.purchases = null;
                    listener.onPurchaseFailed(new Throwable(activity.getString(R.string.error_occurred)));
                }else{
                    Map<String, l_2> productDetails = purchaseHelper.skuDetails;
                    // Null details give the "Fetching products..." failure, a map without the SKU
                    // gives "Product not available.", and only a matching entry launches the flow.
                    if(productDetails != null){
                        if(productDetails.containsKey(sku)){
                            CalendarHelper.reminderDialog.launchFlow(activity, purchaseHelper.skuDetails.get(sku));
                        }else{
                            listener.onPurchaseFailed(new Throwable("Product not available."));
                        }
                    }else{
                        listener.onPurchaseFailed(new Throwable("Fetching products..."));
                    }
                }
            }
        }else{
            activity.setRemoveAdsEnabled(false);
        }
        return true;
    }
}
