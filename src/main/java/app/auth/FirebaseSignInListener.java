/*
 * Handles the end of a Firebase credential sign-in started by GoogleSignInManager. On success it
 * builds a YunoUser from the current Firebase user and a value of the Google account, starts a
 * SaveUserJob and reports the user through the manager's callback. If no YunoUser can be built, it
 * reports failure with an empty message. On task failure it logs, starts a SignInFailedJob and
 * passes the exception message on.
 */
package app.auth;

import account.SignInCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.yn0;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.velrobex.auth.YunoUser;

import concurrency.CoroutineLauncher;

import java.util.Objects;

import logging.AppLog;

import tasks.TaskCompleteListener;
import tasks.TaskHandle;

public final class FirebaseSignInListener implements TaskCompleteListener {
  public final GoogleSignInManager host;
  public final GoogleSignInAccount account;

  public FirebaseSignInListener(GoogleSignInManager host,
      GoogleSignInAccount account) {
    this.host = host;
    this.account = account;
  }

  @Override public final void onTaskComplete(TaskHandle task) {
    GoogleSignInManager host = this.host;
    GoogleSignInAccount account = this.account;
    if (task.isSuccessful()) {
      AppLog.debug("signInWithCredential:success");
      FirebaseAuth from = host.firebaseAuth;
      FirebaseUser user = from.f;
      // A null result is the only case that is reported as failure on the success branch.
      YunoUser yunoUser =
          GoogleSignInManager.Companion.fromFirebaseUser(GoogleSignInManager.Companion, user,
              account.c);
      if (yunoUser != null) {
        // The save job is launched before the callback fires, so listeners are notified without
        // waiting on it.
        CoroutineLauncher.launch(yn0.b(), null, 0,
            new SaveUserJob(host, yunoUser, null), 3);
        // The callback is read from the host at completion time and may be null, in which case
        // nothing is reported.
        SignInCallback callback = host.signInCallback;
        if (callback != null) {
          callback.onSignInSucceeded(yunoUser);
        }
      } else {
        SignInCallback callback2 = host.signInCallback;
        if (callback2 != null) {
          callback2.onSignInFailed("");
        }
      }
    } else {
      AppLog.error("signInWithCredential:failure " + task.getException());
      CoroutineLauncher.launch(yn0.b(), null, 0,
          new SignInFailedJob(host, null), 3);
      SignInCallback callback3 = host.signInCallback;
      if (callback3 != null) {
        Throwable exception = task.getException();
        String pMessage = exception.getMessage();
        // A failure whose exception has no message throws here instead of reaching the callback.
        Objects.requireNonNull(pMessage);
        callback3.onSignInFailed(pMessage);
      }
    }
  }
}
