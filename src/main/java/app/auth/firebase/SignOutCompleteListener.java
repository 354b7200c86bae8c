package app.auth.firebase;

import app.auth.SuccessCallback;

import b.l.b.b.q.c;
import b.l.b.b.q.g_2;

public class SignOutCompleteListener implements c<Void> {

  public final SuccessCallback callback;

  public SignOutCompleteListener(
      final FirebaseAuthManager manager,
      final SuccessCallback c) {
    this.callback = c;
  }

  /**
   * Reports success whatever the task's result; the manager passed to the constructor is not kept.
   */
  @Override
  public void a(g_2<Void> task) {
    if (null != callback) callback.onSuccess();
  }
}
