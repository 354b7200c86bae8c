/*
 * Receives either bare success or an error message from an operation that yields no value.
 */
package app.auth;

public interface SuccessCallback {

  void onSuccess();

  void onError(String message);
}
