package app.sync;

/**
 * Told when consuming the remove-ads purchase fails.
 */
public interface SyncListener {

  // --- ads: the consume listener of the remove-ads purchase

  void onFailure(Throwable throwable);
}
