package app.auth.firebase;

import app.auth.AuthManager;
import app.auth.LoginCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.velrobex.auth.YunoUser;
import timber.log.Timber;

/**
 * Bridges Google sign-in to Firebase. The callback is read only when the sign-in task completes,
 * so it may be set after the call starts.
 */
public class FirebaseAuthManager implements AuthManager {

  public FirebaseAuth firebaseAuth;
  public GoogleSignInClient signInClient;
  public LoginCallback callback;

  /**
   * Returns null for a null user. The third field is always empty.
   */
  public static YunoUser toYunoUser(FirebaseUser user, String token) {
    if (null == user) return null;

    // When getPhotoUrl() is null the fifth field becomes an empty string instead of its text.
    if (null != user.getPhotoUrl()) {
      return new YunoUser(user.getUid(),
          user.getDisplayName(),
          "",
          user.getEmail(),
          user.getPhotoUrl().toString(),
          token);
    } else {
      return new YunoUser(user.getUid(),
          user.getDisplayName(),
          "",
          user.getEmail(),
          "",
          token);
    }
  }

  /**
   * Handles login success by authenticating with Firebase using the user's
   * Google account credentials. Once authenticated with Firebase,
   * the signed-in user is passed to the callback.
   * @param account is the struct containing the user's Google account information.
   */
  public final void firebaseAuthWithGoogle(final GoogleSignInAccount account) {
    // Signing in with the credentials acquired from Google.
    Timber.d("firebaseAuthWithGoogle:" + account.getId());
    // The ID token is also passed as the token to toYunoUser below.
    AuthCredential credential =
        GoogleAuthProvider.getCredential(account.getIdToken(), null);
    Task<AuthResult> task = firebaseAuth.signInWithCredential(credential);

    // Report the sign-in result to the callback once the task completes.
    OnCompleteListener<AuthResult> listener = new OnCompleteListener<AuthResult>() {
      @Override
      public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
          Timber.d("signInWithCredential:success");
          FirebaseUser auth = firebaseAuth.getCurrentUser();

          // With no callback set, a successful sign-in is logged but not reported.
          if (null != callback) {
            callback.onLogin(toYunoUser(auth, account.getIdToken()));
          }
        } else {
          Timber.e("signInWithCredential:failure " + task.getException());
          if (null != callback) {
            // getMessage() may return null, and it is passed on unchanged.
            callback.onError(task.getException().getMessage());
          }
        }
      }
    };
    task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
  }
}
