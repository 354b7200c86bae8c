/*
 * Passes login results to a LoginActivity: success only writes a debug log line, and errors open
 * the activity's confirm dialog.
 */
package app.ui.login;

import com.google.gson.Gson;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import timber.log.Timber;

public class LoginActivityCallback implements app.auth.LoginCallback {

    public final LoginActivity activity;

    public LoginActivityCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onLogin(YunoUser yunoUser) {
        Timber.d("Login success: " + new Gson().toJson(yunoUser));
    }

    @Override
    public void onError(final String error) {
        // Shows the error_occurred string as the title and the error text as the message, with
        // null as the third argument.
        activity.showConfirmDialog(activity.getString(R.string.error_occurred), error, null);
    }
}
