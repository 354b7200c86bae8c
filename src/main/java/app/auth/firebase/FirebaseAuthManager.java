package app.auth.firebase;

import app.auth.AuthManager;
import app.auth.LoginCallback;

import b.l.b.b.q.c;
import b.l.b.b.q.d0;
import b.l.b.b.q.g_2;
import b.l.b.b.q.i_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.internal.zzl;
import com.google.firebase.auth.internal.zzp;
import com.velrobex.auth.YunoUser;

/**
 * Bridges Google sign-in to Firebase. The callback is read only when the sign-in task completes,
 * so it may be set after the call starts.
 */
public class FirebaseAuthManager implements AuthManager {

  public FirebaseAuth firebaseAuth;
  public b.l.b.b.b.a.d.a googleClient;
  public LoginCallback callback;

  /**
   * Returns null for a null user. The third field is always empty.
   */
  public static YunoUser toYunoUser(FirebaseUser user, String token) {
    if (null == user) return null;

    // When Q0() is null the fifth field becomes an empty string instead of its text.
    if (null != user.Q0()) {
      // Assumes the user is a zzp; any other FirebaseUser implementation throws
      // ClassCastException.
      zzl info = ((zzp) user).b_4;
      return new YunoUser(info.a,
          info.c,
          "",
          info.f,
          user.Q0().toString(),
          token);
    } else {
      zzl info = ((zzp) user).b_4;
      return new YunoUser(info.a,
          info.c,
          "",
          info.f,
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
    t.a.a.d.a("firebaseAuthWithGoogle:" + account.b_4);
    // account.c is also passed as the token to toYunoUser below, so both uses must read the same
    // field.
    GoogleAuthCredential credential =
        new GoogleAuthCredential(account.c, null);
    g_2<Object> task = firebaseAuth.c(credential);

    // Report the sign-in result to the callback once the task completes.
    c listener = new c<Object>() {
      @Override
      public void a(g_2<Object> task) {
        if (task.k()) {
          t.a.a.d.a("signInWithCredential:success");
          FirebaseUser auth = firebaseAuth.f;

          // With no callback set, a successful sign-in is logged but not reported.
          if (null != callback) {
            callback.onLogin(toYunoUser(auth, account.c));
          }
        } else {
          t.a.a.d.b("signInWithCredential:failure " + task.g());
          if (null != callback) {
            // getMessage() may return null, and it is passed on unchanged.
            callback.onError(task.g().getMessage());
          }
        }
      }
    };
    ((d0) task).n(i_2.a, listener);
  }
}
