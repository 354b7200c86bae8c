/*
 * Runs once the sign-out task completes, whatever its outcome: it launches a SignOutJob for the
 * manager, then tells the logout view it succeeded. The task handle is never read.
 */
package app.auth;

import account.MainScreen;
import account.MainScreenView;

import com.google.android.gms.internal.ads.yn0;

import concurrency.CoroutineLauncher;

import tasks.TaskCompleteListener;
import tasks.TaskHandle;

public final class SignOutCompleteListener implements TaskCompleteListener {
  public final MainScreenView logoutCallback;
  public final GoogleSignInManager host;

  public SignOutCompleteListener(MainScreen.LogoutHandler logoutCallback,
      GoogleSignInManager host) {
    this.logoutCallback = logoutCallback;
    this.host = host;
  }

  @Override public final void onTaskComplete(TaskHandle it) {
    MainScreenView callback = logoutCallback;
    GoogleSignInManager host = this.host;
    CoroutineLauncher.launch(yn0.b(), null, 0,
        new SignOutJob(host, null), 3);
    callback.onSuccess();
  }
}
