/*
 * Receives either the logged-in user or an error message from a login attempt.
 */
package app.auth;

import com.velrobex.auth.YunoUser;

public interface LoginCallback {

  void onLogin(YunoUser user);

  void onError(String message);
}
