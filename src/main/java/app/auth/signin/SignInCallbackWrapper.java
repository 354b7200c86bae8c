/*
 * Wraps a SuccessCallback for a SignInActivity so the activity's stored user is cleared before the
 * wrapped callback runs.
 */
package app.auth.signin;

import app.auth.SuccessCallback;

public class SignInCallbackWrapper implements SuccessCallback {

    public final SuccessCallback callback;
    public final SignInActivity owner;
    public SignInCallbackWrapper(SignInActivity owner, SuccessCallback originalCallback) {
        this.owner = owner;
        this.callback = originalCallback;
    }

    @Override
    public void onError(String message) {
        // An error also clears the user but does not call onUserChanged.
        owner.user = null;
        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public void onSuccess() {
        owner.user = null;
        owner.onUserChanged(null);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
