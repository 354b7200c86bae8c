/*
 * Gives a BaseAdHostActivity subclass the same billing lifecycle as RemoveAdsBaseActivity:
 * onCreate reads the remove-ads SKU and binds the PurchaseHelper from AppServices to this screen,
 * onResume connects it, onDestroy clears it, and onStop dismisses a showing dialog. Every hook
 * skips the helper when getIapManager() returns null and otherwise casts it to PurchaseHelper.
 */
package app.ui.removeads;

import android.content.Intent;
import android.os.Bundle;

import app.ads.AdProvider;
import app.ads.base.BaseAdHostActivity;
import app.localisation.AppServices;
import app.billing.purchase.PurchaseHelper;
import com.velrobex.irelandcalendar.R;

import b.l.b.b.f.k.o_2;

import e.b.k.l_2;

public abstract class RemoveAdsBaseFragment extends BaseAdHostActivity
{
    public String skuId;
    public l_2 dialog;
    public AdProvider billingHelper;

    /**
     * Lazily caches o_2.q() in billingHelper; FragmentPurchaseRecordCallback calls refreshBanner
     * on what this returns.
     */
    @Override
    public AdProvider getAdManager()
    {
        if (billingHelper == null)
            billingHelper = o_2.q();

        return billingHelper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (AppServices.getIapManager() != null)
        {
            skuId = context.getString(R.string.sku_remove_ads_id);
            ((PurchaseHelper) AppServices.getIapManager()).activity = this;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (AppServices.getIapManager() != null)
            ((PurchaseHelper) AppServices.getIapManager()).connect(this);
    }

    @Override
    public void onDestroy()
    {
        if (AppServices.getIapManager() != null)
            ((PurchaseHelper) AppServices.getIapManager()).clear();
        super.onDestroy();
    }

    @Override
    public void onStop()
    {
        // Only a dialog that is still showing is dismissed and its reference cleared.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }

        super.onStop();
    }
}
