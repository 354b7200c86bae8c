package app.sync;

/**
 * Told how the remove-ads purchase flow ended.
 */
public interface SyncStateListener {

  // --- ads: the outcome of the remove-ads purchase flow

  void onPurchaseFailed(Throwable throwable);

  void onPurchaseSuccess(String purchaseToken);
}
