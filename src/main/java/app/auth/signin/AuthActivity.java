/*
 * Keeps the signed-in YunoUser for a RemoveAdsBaseFragment screen. After creation it restores the
 * last user through AppServices and calls onUserChanged only when the user differs. Activity
 * results go to AppServices first, before the base class sees them.
 */
package app.auth.signin;

import android.content.Intent;
import android.os.Bundle;

import app.auth.LoginCallback;
import app.localisation.AppServices;
import app.ui.removeads.RemoveAdsBaseFragment;

import com.velrobex.auth.YunoUser;

public abstract class AuthActivity extends RemoveAdsBaseFragment {


    public YunoUser user;

    public abstract void onUserChanged(YunoUser user);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that handleSignInResult does not report as handled fall through to the base
        // class.
        if(!AppServices.handleSignInResult(this, requestCode,  resultCode, data)) {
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
                // Users count as the same only when both are non-null with equal hash codes; a
                // null on either side always counts as a change.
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
