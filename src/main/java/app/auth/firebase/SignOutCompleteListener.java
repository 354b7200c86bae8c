/*
 * Bridges the completion of a Play services Task to a SuccessCallback.
 */
package app.auth.firebase;

import app.auth.SuccessCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SignOutCompleteListener implements OnCompleteListener<Void> {

  public final SuccessCallback callback;

  public SignOutCompleteListener(
      final FirebaseAuthManager manager,
      final SuccessCallback c) {
    this.callback = c;
  }

  @Override
  public void onComplete(Task<Void> task) {
    // The task's result is not read, so any completion, failed or not, is reported as success; a
    // null callback makes this a no-op.
    if (null != callback) callback.onSuccess();
  }
}
