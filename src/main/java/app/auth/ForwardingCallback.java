/*
 * Passes both SuccessCallback calls on to the wrapped callback, and silently drops them when that
 * callback is null.
 */
package app.auth;

public final class ForwardingCallback implements SuccessCallback {

  public final SuccessCallback callback;

  public ForwardingCallback(final SuccessCallback callback){
    this.callback = callback;
  }

  @Override
  public void onError(final String message) {
    if (null != callback) callback.onError(message);
  }

  @Override
  public void onSuccess() {
    if (null != callback) callback.onSuccess();
  }
}
