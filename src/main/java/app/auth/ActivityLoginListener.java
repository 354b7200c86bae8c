/*
 * Wraps a LoginCallback so a successful login is saved through AppServices against the activity
 * before the delegate hears of it; errors pass straight through.
 */
package app.auth;

import android.app.Activity;

import app.localisation.AppServices;

import com.velrobex.auth.YunoUser;

public final class ActivityLoginListener implements LoginCallback {

  public final Activity activity;
  public final LoginCallback delegate;

  public ActivityLoginListener(
      final Activity activity,
      final LoginCallback callback) {
    this.activity = activity;
    this.delegate = callback;
  }

  @Override
  public void onError(final String message) {
    if (null != delegate) delegate.onError(message);
  }

  @Override
  public void onLogin(final YunoUser user) {
    // A null user skips the save step but is still forwarded to the delegate.
    if (null != user) AppServices.saveUser(activity, user);
    if (null != delegate) delegate.onLogin(user);
  }
}
