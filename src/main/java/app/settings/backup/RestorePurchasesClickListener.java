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

import b.l.b.b.f.i.j.j_2;
import b.l.b.b.q.d0;
import b.l.b.b.q.e0;
import b.l.b.b.q.g_2;
import b.l.b.b.q.i_2;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.Executor;

import t.a.a;

/**
 * On confirm, clears the saved birthday and three stored preferences, then signs out. Only
 * failures reach the activity.
 */
public class RestorePurchasesClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity settingsActivity;

    public RestorePurchasesClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reset birthday in shared pref
        CalendarHelper.saveBirthdayDate(SettingsActivity.l2(settingsActivity), new Date(0));

        SuccessCallback successCallback = new SuccessCallback() {
            @Override
            public void onError(String errorMessage) {
                settingsActivity.handleError(new Throwable(errorMessage));
            }

            // Success is deliberately silent; only onError surfaces anything.
            @Override
            public void onSuccess() {
            }
        };

        SignInCallbackWrapper signInCallback = new SignInCallbackWrapper(settingsActivity, successCallback);
        // With no auth manager, the failure is logged and reported with an empty message, and no
        // preference is removed.
        if (AppServices.authManager == null) {
            Object[] args = new Object[0];
            a.d.b("IapHelper is NULL. Please call init() in application.", args);
            signInCallback.onError("");
        } else {
            // These three keys are removed only when an auth manager exists.
            AppServices.removePreference(settingsActivity, "BDlxhVXUHiOBbIHU");
            AppServices.removePreference(settingsActivity, "iSNMSdzuSvucfCcJ");
            AppServices.removePreference(settingsActivity, "GsopvKaOIJFRctZU");
            AuthManager authManager = AppServices.authManager;
            ForwardingCallback forwardingCallback = new ForwardingCallback(signInCallback);
            // Assumes the manager is a FirebaseAuthManager; any other AuthManager throws
            // ClassCastException here.
            FirebaseAuthManager firebaseAuthManager = (FirebaseAuthManager) authManager;
            FirebaseAuth firebaseAuth = firebaseAuthManager.firebaseAuth;
            if (firebaseAuth.f == null) {
                // Nobody is signed in
                forwardingCallback.onSuccess();
            } else {
                firebaseAuth.d();
                g_2<Void> signOutTask = firebaseAuthManager.signInClient.d();
                SignOutCompleteListener completeListener = new SignOutCompleteListener(firebaseAuthManager, forwardingCallback);
                d0 signOutTaskImpl = (d0) signOutTask;

                // Attach the completion listener on the main thread, bound to the activity's lifecycle
                Executor executor = i_2.a;
                e0.a(executor);
                b.l.b.b.q.s_2 taskListener = new b.l.b.b.q.s_2<>(executor, completeListener);
                signOutTaskImpl.b_4.b(taskListener);
                // Reuses the stop callback already stored under this tag; a new one is created
                // only if none exists.
                j_2 lifecycleFragment = LifecycleCallback.b(new b.l.b.b.f.i.j.i_2(settingsActivity));
                d0.a stopCallback = lifecycleFragment.v("TaskOnStopCallback", d0.a.class);
                if (stopCallback == null) {
                    stopCallback = new d0.a(lifecycleFragment);
                }
                synchronized (stopCallback.b) {
                    // Only a WeakReference is kept, so this list does not by itself keep the
                    // listener alive.
                    stopCallback.b.add(new WeakReference(taskListener));
                }
                signOutTaskImpl.r();
            }
        }
    }

}
