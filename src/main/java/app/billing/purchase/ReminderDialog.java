package app.billing.purchase;

import android.app.Activity;
import android.content.Context;

import app.sync.SyncListener;

import b.c.a.a.BillingClientStateListener;
import b.c.a.a.PurchasesUpdatedListener;
import b.c.a.a.d_2;
import b.c.a.a.g_2;
import b.c.a.a.i_2;
import b.c.a.a.j_2;
import b.c.a.a.l_2;
import b.c.a.a.m_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shared purchase session that CalendarHelper.showReminderDialog opens once per process: the
 * Play Billing connection, the product lists it offers (titles: one-time products, subtitles:
 * subscriptions) and the listener (the PurchaseHelper) told of products and purchases.
 */
public class ReminderDialog implements PurchasesUpdatedListener {

    public final Activity activity;
    public final List<String> titles;
    public final List<String> subtitles;
    public TaskListener taskListener;
    public final boolean dialogFlag;

    // --- ads: the Play Billing connection
    public final Context context;
    public d_2 billingClient;
    public boolean serviceConnected;
    public Set<String> tokensToBeConsumed;

    public ReminderDialog(Activity activity, List<String> titles, List<String> subtitles, TaskListener taskListener,
                          boolean dialogFlag) {
        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
        this.taskListener = taskListener;
        this.dialogFlag = dialogFlag;
        this.context = activity.getApplicationContext();
    }

    /** Connects, then loads the products and the purchases the account owns. */
    public void startConnection() {
        startServiceConnection(new OwnerRunnable(this));
    }

    public void startServiceConnection(final Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(g_2 result) {
                if (result.a() == g_2.OK) {
                    serviceConnected = true;
                    if (onConnected != null) {
                        onConnected.run();
                    }
                } else {
                    helper().reportError("Billing setup failed: " + result.b());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                serviceConnected = false;
            }
        });
    }

    private void executeServiceRequest(Runnable request) {
        if (serviceConnected) {
            request.run();
        } else {
            startServiceConnection(request);
        }
    }

    private PurchaseHelper helper() {
        return (PurchaseHelper) taskListener;
    }

    /** Loads the product details (one-time products, then subscriptions) and the owned purchases. */
    public void runTask() {
        final Map<String, l_2> skuDetails = new HashMap<>();
        final Runnable onSubsLoaded = () -> reportSkuDetails(skuDetails);
        final Runnable onInappLoaded = () -> executeServiceRequest(
                new PageRunnable(this, m_2.newBuilder().setSkusList(list(subtitles)), "subs", skuDetails, onSubsLoaded));
        executeServiceRequest(
                new PageRunnable(this, m_2.newBuilder().setSkusList(list(titles)), "inapp", skuDetails, onInappLoaded));
        queryPurchases();
    }

    private void reportSkuDetails(Map<String, l_2> skuDetails) {
        if (taskListener != null) {
            helper().onSkuDetailsRetrieved(skuDetails);
        }
    }

    private static List<String> list(List<String> skus) {
        return skus != null ? skus : java.util.Collections.<String>emptyList();
    }

    /** Puts the owned one-time purchases into the PurchaseHelper, which the purchase check reads. */
    public void queryPurchases() {
        executeServiceRequest(() -> {
            d_2.PurchasesResult result = billingClient.queryPurchases("inapp");
            if (result.billingResult.a() == g_2.OK && taskListener != null) {
                helper().purchases = result.purchasesList;
            }
        });
    }

    /** Queries the details of the products of one type into the map, then runs onDone. */
    public void handleResult(m_2.a params, String skuType, Map skuDetails, Runnable onDone) {
        if (params.skusList == null || params.skusList.isEmpty()) {
            onDone.run();
            return;
        }
        billingClient.querySkuDetailsAsync(params.setType(skuType).build(), new ResponseHandler(skuType, skuDetails, onDone));
    }

    @SuppressWarnings("unchecked")
    public static void handleResponse(String skuType, Map skuDetails, Runnable onDone, g_2 result, List skuDetailsList) {
        if (result.a() == g_2.OK && skuDetailsList != null) {
            for (Object item : skuDetailsList) {
                l_2 details = (l_2) item;
                skuDetails.put(details.a(), details);
            }
        } else {
            t.a.a.d.b("querySkuDetails " + skuType + " failed: " + result.b(), new Object[0]);
        }
        onDone.run();
    }

    public void launchFlow(Activity activity, l_2 skuDetails) {
        executeServiceRequest(new ActivityRunnable(this, skuDetails, activity));
    }

    public void launchRequest(l_2 skuDetails, Activity activity) {
        g_2 result = billingClient.launchBillingFlow(activity, skuDetails);
        if (result.a() != g_2.OK) {
            helper().reportError(result.b());
        }
    }

    @Override
    public void onPurchasesUpdated(g_2 result, List<j_2> purchases) {
        if (result.a() == g_2.OK && purchases != null) {
            for (j_2 purchase : purchases) {
                executeRequest(purchase);
            }
        } else if (result.a() == g_2.USER_CANCELED) {
            helper().reportError("Purchase cancelled.");
        } else {
            helper().reportError(result.b());
        }
    }

    /**
     * A purchase the flow returned counts only when its signature passes the check against the
     * app's public key; then the purchase listener hears of it.
     */
    public void executeRequest(j_2 purchase) {
        PurchaseHelper helper = helper();
        if (purchase.b() == 1 && helper.verifySignature(purchase.a, purchase.b, helper.publicKey)) {
            if (helper.listener != null) {
                helper.listener.onPurchaseSuccess(purchase.c());
            }
        } else {
            helper.reportError("Purchase could not be verified.");
        }
    }

    /** Consumes the purchase; the listener hears the answer. */
    public void executeRequestWithListener(j_2 purchase, i_2 consumeListener) {
        billingClient.consumeAsync(purchase.c(), consumeListener);
    }

    /** A failed consume goes to the consume listener; a done one drops the token from the queue. */
    public static void onConsumeResponse(SyncListener listener, g_2 result, String purchaseToken) {
        ReminderDialog manager = CalendarHelper.reminderDialog;
        if (manager != null && manager.tokensToBeConsumed != null) {
            manager.tokensToBeConsumed.remove(purchaseToken);
        }
        if (result.a() != g_2.OK) {
            listener.onFailure(new Throwable(result.b()));
        }
    }
}
