/*
 * Turns a sign-in activity result into a Google account and hands it to GoogleSignInManager. The
 * Intent's status and account extras are packed into a SignInResult, then wrapped as a completed
 * or failed task. Unwrapping it with getResultOrThrow funnels every failure into one ApiException
 * handler, which logs and reports the message.
 */
package app.auth;

import account.SignInCallback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import apientry.ApiEntry;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.qf2;

import java.util.Objects;

import logging.AppLog;

import signin.SignInResult;

import signinapi.SignInApi;

import tasks.CompletableTask;
import tasks.TaskFactory;

public final class GoogleSignInResultCallback implements androidx.activity.result.a_2 {
  public final GoogleSignInManager host;

  public GoogleSignInResultCallback(GoogleSignInManager host) {
    this.host = host;
  }

  @Override public final void a(Object o) {
    GoogleSignInManager host = this.host;
    ActivityResult result = (ActivityResult) o;
    Intent data = result.b;
    SignInResult signIn;
    ApiEntry api = SignInApi.entry;
    // A missing result Intent counts as a failure with status h.
    if (data == null) {
      signIn = new SignInResult(null, Status.h);
    } else {
      Status status = data.getParcelableExtra("googleSignInStatus");
      GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
      if (account == null) {
        // With no account and no status extra, status h is used as the default.
        if (status == null) {
          status = Status.h;
        }
        signIn = new SignInResult(null, status);
      } else {
        // When an account extra is present, the status extra is ignored and status f is used.
        signIn = new SignInResult(account, Status.f);
      }
    }
    GoogleSignInAccount acct = signIn.account;
    CompletableTask<GoogleSignInAccount> task;
    // Success needs both a passing status check and a non-null account; either missing gives a
    // failed task built from the status.
    if (signIn.status.P() && acct != null) {
      task = TaskFactory.completed(acct);
    } else {
      task = TaskFactory.failed(qf2.l(signIn.status));
    }
    try {
      GoogleSignInAccount account =
          task.getResultOrThrow(ApiException.class);
      host.signInWithAccount(account);
    } catch (ApiException exception) {
      AppLog.error("Google sign in failed: " + exception);
      SignInCallback callback = host.signInCallback;
      if (callback != null) {
        String pMessage = exception.getMessage();
        // An exception without a message throws here rather than reaching the callback.
        Objects.requireNonNull(pMessage);
        callback.onSignInFailed(pMessage);
      }
    }
  }
}
