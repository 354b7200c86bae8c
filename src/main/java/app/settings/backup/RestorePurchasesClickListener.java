/*
 * Clears local account state and signs the user out: it resets the saved birthday, removes three
 * stored preferences, then signs out of Firebase and the sign-in client. The callbacks are nested,
 * successCallback inside SignInCallbackWrapper inside ForwardingCallback, and the outer one is
 * what the sign-out path reports to; errors from successCallback end in
 * SettingsActivity.handleError.
 */
package app.settings.backup;

import android.content.DialogInterface;

import app.auth.AuthManager;
import app.auth.ForwardingCallback;
import app.auth.SuccessCallback;
import app.auth.firebase.FirebaseAuthManager;
import app.auth.firebase.SignOutCompleteListener;
import app.auth.signin.SignInCallbackWrapper;
import app.billing.purchase.CalendarHelper;
import app.localisation.AppServices;


import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import java.util.Date;

import t.a.a;

public class RestorePurchasesClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity settingsActivity;

    public RestorePurchasesClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reset birthday in shared pref
        CalendarHelper.saveBirthdayDate(SettingsActivity.l2(settingsActivity), new Date(0));

        // Errors become a Throwable for the activity's error handling; success needs no action
        // here.
        SuccessCallback successCallback = new SuccessCallback() {
            @Override
            public void onError(String errorMessage) {
                settingsActivity.handleError(new Throwable(errorMessage));
            }

            @Override
            public void onSuccess() {
            }
        };

        SignInCallbackWrapper signInCallback = new SignInCallbackWrapper(settingsActivity, successCallback);
        // With no auth manager registered, the error path is taken with an empty message and no
        // preference is removed.
        if (AppServices.authManager == null) {
            Object[] args = new Object[0];
            a.d.b("IapHelper is NULL. Please call init() in application.", args);
            signInCallback.onError("");
        } else {
            AppServices.removePreference(settingsActivity, "BDlxhVXUHiOBbIHU");
            AppServices.removePreference(settingsActivity, "iSNMSdzuSvucfCcJ");
            AppServices.removePreference(settingsActivity, "GsopvKaOIJFRctZU");
            AuthManager authManager = AppServices.authManager;
            ForwardingCallback forwardingCallback = new ForwardingCallback(signInCallback);
            // The cast requires the registered AuthManager to be a FirebaseAuthManager.
            FirebaseAuthManager firebaseAuthManager = (FirebaseAuthManager) authManager;
            FirebaseAuth firebaseAuth = firebaseAuthManager.firebaseAuth;
            // With no signed-in user, success is reported at once without calling either sign-out.
            if (firebaseAuth.getCurrentUser() == null) {
                // Nobody is signed in
                forwardingCallback.onSuccess();
            } else {
                // FirebaseAuth.signOut returns at once, while the sign-in client's sign-out is a
                // Task whose completion reaches forwardingCallback through
                // SignOutCompleteListener.
                firebaseAuth.signOut();
                Task<Void> signOutTask = firebaseAuthManager.signInClient.signOut();
                SignOutCompleteListener completeListener = new SignOutCompleteListener(firebaseAuthManager, forwardingCallback);
                // The listener is dropped when the screen stops before sign-out completes.
                signOutTask.addOnCompleteListener(settingsActivity, completeListener);
            }
        }
    }

}
