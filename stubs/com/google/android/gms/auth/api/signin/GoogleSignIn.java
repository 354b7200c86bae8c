package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in's entry points (Google sign-in is not rebuilt): the client, the last
 * signed-in account (kept in the app's private preferences) and the account a sign-in result
 * carries.
 */
public final class GoogleSignIn {

    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_STATUS = "googleSignInStatus";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        String id = store.getString("id", null);
        if (id == null) {
            return null;
        }
        return new GoogleSignInAccount(id, store.getString("idToken", null), store.getString("email", null),
                store.getString("displayName", null));
    }

    /** The account of a sign-in result, or the failure (a cancelled sign-in carries no account). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account != null) {
            return Tasks.forResult(account);
        }
        int statusCode = data == null ? CommonStatusCodes.INTERNAL_ERROR
                : data.getIntExtra(EXTRA_STATUS, CommonStatusCodes.INTERNAL_ERROR);
        return Tasks.forException(new ApiException(new Status(statusCode)));
    }

    /** Makes the account of a finished sign-in and keeps it as the last signed-in account. */
    public static Intent signedIn(Context context, String id, String idToken, String email, String displayName) {
        store(context).edit().putString("id", id).putString("idToken", idToken).putString("email", email)
                .putString("displayName", displayName).apply();
        return new Intent().putExtra(EXTRA_ACCOUNT, new GoogleSignInAccount(id, idToken, email, displayName));
    }

    public static Intent cancelled() {
        return new Intent().putExtra(EXTRA_STATUS, 12501);
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_sign_in_standin", Context.MODE_PRIVATE);
    }
}
