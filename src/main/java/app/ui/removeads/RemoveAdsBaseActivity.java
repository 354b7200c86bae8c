/*
 * Ties a screen's lifecycle to the object from AppServices.getIapManager(), which is cast to
 * PurchaseHelper, so whenever it is non-null it must be a PurchaseHelper. onCreate reads the
 * remove-ads SKU and points the helper at this screen, onResume calls connect, and onDestroy calls
 * clear before the base teardown. consumePurchase rebinds the same helper and schedules
 * consumption of a matching purchase through CalendarHelper.reminderDialog, sending every early
 * exit to one failure listener. The dialog helpers store what they build in purchaseDialog or
 * restoreDialog so onStop can dismiss it.
 */
package app.ui.removeads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import e.b.k.AlertController;
import androidx.databinding.ViewDataBinding;

import app.ads.AdConfig;
import app.ads.AdProvider;
import app.ads.base.BaseAdActivity;
import app.localisation.AppServices;
import app.sync.SyncListener;
import app.billing.purchase.CalendarHelper;
import app.billing.purchase.PurchaseHelper;
import app.billing.purchase.ReminderDialog;
import app.billing.purchase.RequestRunnable;
import com.velrobex.irelandcalendar.R;
import app.ui.base.BaseViewModel;

import b.c.a.a.i_2;
import b.c.a.a.j_2;
import b.l.b.b.f.k.o_2;

import com.velrobex.yunocalendar.revamp.ui.main.MainActivity;

import e.b.k.l_2;

import java.util.HashSet;
import java.util.Set;

import t.a.a;

/**
 * Base for screens that sell the remove-ads item. While alive it binds the shared PurchaseHelper
 * to itself and owns the purchase and restore dialogs.
 */
public abstract class RemoveAdsBaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseAdActivity<T, V>
{
    /**
     * Read from R.string.sku_remove_ads_id in onCreate; it stays null if no IAP manager existed
     * then, and consumePurchase matches purchases against it.
     */
    public String skuId;
    public l_2 purchaseDialog;
    public l_2 restoreDialog;
    public AdProvider billingHelper;

    public static Context getContext(RemoveAdsBaseActivity activity)
    {
        return activity.context;
    }

    /**
     * Caches the first non-null result of o_2.q() in billingHelper and returns it on every later
     * call; a null result is retried on the next call.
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

        // Every lifecycle hook checks for a null manager, so the screen still runs when none is
        // registered.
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
        // Only dialogs still showing are dismissed and dropped; a reference to one already closed
        // is kept until it is replaced.
        if (purchaseDialog != null && purchaseDialog.isShowing())
        {
            purchaseDialog.dismiss();
            purchaseDialog = null;
        }

        if (restoreDialog != null && restoreDialog.isShowing())
        {
            restoreDialog.dismiss();
            restoreDialog = null;
        }

        super.onStop();
    }

    /**
     * Consumes the remove-ads purchase through the shared billing manager.
     */
    public void consumePurchase(boolean refundedPurchase)
    {
        // Does nothing unless refundedPurchase is true and an IAP manager exists; every other exit
        // reports through listener, whose onFailure stores ads state YES and calls showError.
        if (refundedPurchase && AppServices.getIapManager() != null)
        {
            PurchaseHelper manager = (PurchaseHelper) AppServices.getIapManager();
            String skuId = this.skuId;
            SyncListener listener = new SyncListener()
            {
                @Override
                public void onFailure(Throwable throwable)
                {
                    a.d.b("onConsumeFailed onConsumeFailed: " + throwable, new Object[0]);
                    AdConfig.setAdsState(RemoveAdsBaseActivity.this, AdConfig.AdState.YES);
                    showError(throwable);
                }
            };
            // The helper is rebound to this screen and SKU, with listener and callback cleared and
            // the local failure listener set as fallbackListener.
            manager.activity = this;
            manager.sku = skuId;
            manager.listener = null;
            manager.fallbackListener = listener;
            manager.callback = null;

            // Without a CalendarHelper.reminderDialog nothing can be consumed: showReminderDialog
            // is called, the cached skuDetails and purchases are cleared, and the call fails with
            // error_occurred.
            if (CalendarHelper.reminderDialog == null)
            {
                CalendarHelper.showReminderDialog(this, manager, manager.debugMode);
                manager.skuDetails = null;
                manager.purchases = null;
                listener.onFailure(new Throwable(getString(R.string.error_occurred)));
                return;
            }

            // purchases is set to null after each scheduling attempt, so a second call before it
            // is filled again fails here.
            if (manager.purchases == null)
            {
                listener.onFailure(new Throwable("User purchase history not available."));
                return;
            }

            // Only the first entry whose d() equals skuId is used. Example: with three entries
            // where only index 1 matches, index 0 is skipped, index 1 is scheduled, and index 2 is
            // never examined.
            for (int i = 0; i < manager.purchases.size(); i++)
            {
                if (manager.purchases.get(i).d().equals(skuId))
                {
                    ReminderDialog billingManager = CalendarHelper.reminderDialog;
                    j_2 purchase = manager.purchases.get(i);
                    Set<String> tokens = billingManager.tokensToBeConsumed;
                    // The token set is created on first use; a c() value already in it is rejected
                    // so one purchase is not scheduled twice, and purchases is cleared just as on
                    // the scheduling path.
                    if (tokens == null)
                    {
                        billingManager.tokensToBeConsumed = new HashSet<>();
                    }
                    else if (tokens.contains(purchase.c()))
                    {
                        a.d.a("Token was already scheduled to be consumed - skipping...", new Object[0]);
                        listener.onFailure(new Throwable("Token was already scheduled to be consumed - skipping..."));
                        manager.purchases = null;
                        return;
                    }
                    billingManager.tokensToBeConsumed.add(purchase.c());
                    // The consume outcome goes to ReminderDialog.onConsumeResponse together with
                    // the same failure listener.
                    i_2 responseListener = (result, token) -> ReminderDialog.onConsumeResponse(listener, result, token);
                    RequestRunnable request = new RequestRunnable(billingManager, purchase, responseListener);
                    // Runs the request at once when serviceConnected is set, otherwise hands it to
                    // startServiceConnection.
                    if (billingManager.serviceConnected)
                        request.run();
                    else
                        billingManager.startServiceConnection(request);
                    manager.purchases = null;
                    return;
                }
            }

            // Reached when no entry matches skuId, including when the list is empty.
            listener.onFailure(new Throwable("Fail to consume product because product is not purchased."));
        }
    }

    /**
     * Static so listener classes can call it with the activity; it skips a finishing activity and
     * stores the result of builder.k() in purchaseDialog.
     */
    public static void showThankYouDialog(RemoveAdsBaseActivity activity)
    {
        if (activity.isFinishing())
            return;

        l_2.a builder = new l_2.a(activity);
        builder.i(R.string.remove_ads_thank_you_title);
        builder.c(R.string.remove_ads_thank_you_message);
        // OK gets a RemoveAdsOkListener, and the RemoveAdsDismissListener placed in params calls
        // navigateToMain.
        builder.g(R.string.ok, new RemoveAdsOkListener(activity));
        AlertController.b_2 params = builder.a;
        params.q = new RemoveAdsDismissListener(activity);
        params.o = false;
        builder.a();

        activity.purchaseDialog = builder.k();
    }

    public void showRestoreSuccessDialog(final boolean goToApp)
    {
        if (isFinishing())
            return;

        l_2.a builder = new l_2.a(this);
        builder.i(R.string.restore_purchase_title);
        builder.c(R.string.restore_purchase_success);
        builder.g(R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {

            }
        });
        AlertController.b_2 params = builder.a;
        // This OnDismissListener calls navigateToMain only when goToApp is true.
        params.q = new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {
                if (goToApp)
                    navigateToMain();
            }
        };
        params.o = false;
        builder.a();

        // Replaces any earlier restoreDialog reference, so onStop only tracks the latest restore
        // dialog.
        restoreDialog = builder.k();
    }

    public void showRestoreNoPurchaseDialog()
    {
        if (isFinishing())
            return;

        l_2.a builder = new l_2.a(this);
        builder.i(R.string.restore_purchase_title);
        builder.c(R.string.restore_purchase_no_purchase_found);
        builder.g(R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {

            }
        });
        AlertController.b_2 params = builder.a;
        params.q = new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {

            }
        };
        params.o = false;
        builder.a();

        restoreDialog = builder.k();
    }

    public void navigateToMain()
    {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task, and finishAffinity then
        // finishes this activity and those below it sharing its affinity, so back does not return
        // to the purchase screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }
}
