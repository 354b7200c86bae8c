/*
 * Adds Google sign-in through Firebase to a data-bound RemoveAdsBaseActivity and keeps the current
 * YunoUser in user. signIn wraps the caller's LoginCallback so onUserChanged fires only when the
 * user differs. It stores the wrapper on the FirebaseAuthManager through an ActivityLoginListener
 * and starts the sign-in intent. The result comes back through onActivityResult, which offers it
 * to AppServices first. After creation the last user is restored through the same change check.
 */
package app.auth.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.auth.ActivityLoginListener;
import app.auth.AuthManager;
import app.auth.LoginCallback;
import app.auth.firebase.FirebaseAuthManager;
import app.localisation.AppServices;
import app.ui.base.BaseViewModel;
import app.ui.removeads.RemoveAdsBaseActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseUser;
import com.velrobex.auth.YunoUser;

public abstract class SignInActivity<T extends ViewDataBinding, V extends BaseViewModel> extends RemoveAdsBaseActivity<T, V> {

    public abstract void onUserChanged(YunoUser user);
    /**
     * Last known user; null until a sign-in or restore reports one.
     */
    public YunoUser user;

    /**
     * True only when AppServices holds an auth manager whose Firebase current user exists and is
     * not anonymous.
     */
    public boolean isIapAvailable(Context context) {
        if (AppServices.authManager != null) {
            FirebaseUser firebaseUser = ((FirebaseAuthManager)AppServices.authManager).firebaseAuth.getCurrentUser();
            return (firebaseUser != null && !firebaseUser.isAnonymous());
        }

        t.a.a.d.b("IapHelper is NULL. Please call init() in application.", new Object[0]);
        return false;
    }

    public void signIn(LoginCallback callback) {
        // We should not update UI or do anything if user is same..
        final LoginCallback updatedCallback = new LoginCallback() {
            @Override
            public void onLogin(YunoUser loginUser) {
                // For example, with user null any login replaces it; with equal hash codes
                // onUserChanged is skipped and the caller receives the previously stored object.
                if (user == null || loginUser == null || user.hashCode() != loginUser.hashCode()) {
                    user = loginUser;
                    onUserChanged(loginUser);
                }

                if (callback != null) {
                    callback.onLogin(user);
                }
            }

            @Override
            public void onError(String message) {

                if (callback != null) {
                    callback.onError(message);
                }
            }
        };


        if (AppServices.authManager != null) {
                    // Stores the current time in milliseconds under this key before the sign-in
                    // flow starts.
                    AppServices.saveLong(this, "GsopvKaOIJFRctZU", System.currentTimeMillis());
                    AuthManager authManager = AppServices.authManager;
                    ActivityLoginListener activityCallback = new ActivityLoginListener(this, updatedCallback);
                    FirebaseAuthManager firebaseAuthManager = (FirebaseAuthManager) authManager;
                    // The listener is stored on the shared manager before the intent launches.
                    firebaseAuthManager.callback = activityCallback;
                    GoogleSignInClient signInClient = firebaseAuthManager.signInClient;
                    // The Google sign-in intent of the client
                    Intent intent = signInClient.getSignInIntent();
                    // The result returns to onActivityResult with request code 9001.
                    startActivityForResult(intent, 9001);
        } else {
                    t.a.a.d.b("IapHelper is NULL. Please call init() in application.", new Object[0]);
                    // Without an auth manager the caller gets onError with an empty message and no
                    // intent starts.
                    updatedCallback.onError("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(!AppServices.handleSignInResult(this,  requestCode,  resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Restore last sign in status
        AppServices.restoreUser(this, new LoginCallback() {
            @Override
            public void onLogin(YunoUser loginUser) {
                // A null on either side, or differing hash codes, counts as a new user.
                if (user != null && loginUser != null && user.hashCode() == loginUser.hashCode()) {
                    return;
                }
                user = loginUser;
                onUserChanged(user);
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
