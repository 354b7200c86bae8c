/*
 * Wraps a LoginCallback for sign-out: an error clears three stored preferences before forwarding,
 * and a login saves the user as ActivityLoginListener does.
 */
package app.auth;

import android.app.Activity;

import app.localisation.AppServices;

import com.velrobex.auth.YunoUser;

public final class ActivitySignOutListener implements LoginCallback {

  public final Activity activity;
  public final LoginCallback delegate;

  public ActivitySignOutListener(
      final Activity activity,
      final LoginCallback callback) {
    this.activity = activity;
    this.delegate = callback;
  }

  @Override
  public void onError(final String message) {
    // All three preferences are removed before the delegate runs, so its handler already sees them
    // gone; the cleanup still happens when the delegate is null.
    AppServices.removePreference(activity, "BDlxhVXUHiOBbIHU");
    AppServices.removePreference(activity, "iSNMSdzuSvucfCcJ");
    AppServices.removePreference(activity, "GsopvKaOIJFRctZU");
    if (null != delegate) delegate.onError(message);
  }

  @Override
  public void onLogin(final YunoUser user) {
    if (null != user) AppServices.saveUser(activity, user);
    if (null != delegate) delegate.onLogin(user);
  }
}
