package app.sync;

import android.app.Activity;

import b.c.a.a.l_2;

import java.util.Map;

/**
 * The in-app purchase manager: product details arrive, purchases are looked up.
 */
public interface SyncObserver {

  // --- ads: the in-app purchase manager (PurchaseHelper)

  void onSkuDetailsRetrieved(Map<String, l_2> skuDetails);

  void queryPurchase(Activity activity, String sku, SyncCallback callback, boolean subscribeFlag);
}
