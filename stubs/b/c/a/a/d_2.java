package b.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClientImpl (machine name b.c.a.a.d_2; Play Billing is not
 * served and no store runs here). It connects, offers the products the app asks for (as its store
 * listing would, with no price) and answers unpaid: the account owns no purchase unless a test's own
 * call adds one ({@link #addOwnedPurchase}); a purchase flow cannot be started (BILLING_UNAVAILABLE).
 * Answers come on the main thread, as the library's do.
 */
public class d_2 {

    /** The purchases the signed-in store account owns (none unless a test adds one). */
    private static final List<j_2> ownedPurchases = new ArrayList<>();

    public final boolean enablePendingPurchases;
    public final Context context;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public d_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.enablePendingPurchases = enablePendingPurchases;
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    /** For tests only: the store account owns this purchase from now on. */
    public static void addOwnedPurchase(j_2 purchase) {
        synchronized (ownedPurchases) {
            ownedPurchases.add(purchase);
        }
    }

    /** For tests only: the store account owns nothing again. */
    public static void clearOwnedPurchases() {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new g_2(g_2.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** Each product asked for is offered, of the type asked for (its id and type only). */
    public void querySkuDetailsAsync(m_2 params, final n_2 listener) {
        final List<l_2> products = new ArrayList<>();
        for (String sku : params.skusList) {
            try {
                products.add(new l_2(new JSONObject().put("productId", sku).put("type", params.skuType).toString()));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        mainHandler.post(() -> listener.a(ready ? new g_2(g_2.OK, "") : new g_2(g_2.BILLING_UNAVAILABLE, "Service not connected"),
                ready ? products : new ArrayList<l_2>()));
    }

    /** The owned purchases of the type ("inapp" or "subs"); as the library does, it answers at once. */
    public PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new PurchasesResult(new g_2(g_2.BILLING_UNAVAILABLE, "Service not connected"), null);
        }
        List<j_2> result = new ArrayList<>();
        synchronized (ownedPurchases) {
            for (j_2 purchase : ownedPurchases) {
                String type = purchase.c.optString("type", "inapp");
                if (type.equals(skuType)) {
                    result.add(purchase);
                }
            }
        }
        return new PurchasesResult(new g_2(g_2.OK, ""), result);
    }

    /** No store runs here, so no purchase flow can start. */
    public g_2 launchBillingFlow(Activity activity, l_2 skuDetails) {
        return new g_2(g_2.BILLING_UNAVAILABLE, "Play Billing is not available");
    }

    /** Consuming removes an owned purchase; a token that is not owned answers ITEM_NOT_OWNED. */
    public void consumeAsync(final String purchaseToken, final i_2 listener) {
        boolean removed = false;
        synchronized (ownedPurchases) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                if (ownedPurchases.get(i).c().equals(purchaseToken)) {
                    ownedPurchases.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        final g_2 result = removed ? new g_2(g_2.OK, "") : new g_2(g_2.ITEM_NOT_OWNED, "Item not owned");
        mainHandler.post(() -> listener.a(result, purchaseToken));
    }

    /** Purchase.PurchasesResult: the response and the purchases. */
    public static class PurchasesResult {
        public final g_2 billingResult;
        public final List<j_2> purchasesList;

        public PurchasesResult(g_2 billingResult, List<j_2> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }
    }
}
