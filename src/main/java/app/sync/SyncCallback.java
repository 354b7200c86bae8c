/*
 * Receives an operation's outcome as a flag and a message, optionally with detail, or the
 * Throwable it failed with.
 */
package app.sync;

public interface SyncCallback {

  void onResult(boolean success, String message);

  void onFailure(Throwable reason);

  void onResultDetail(boolean success, String message, String detailMessage);
}
