/*
 * Routes sync results back to the settings screen: both success paths reset the ad state and then
 * call a SettingsActivity helper with true, each failure path calls a different helper, and a
 * thrown error goes through handleError first.
 */
package app.settings.backup;

import app.ads.AdConfig;
import app.sync.SyncCallback;

import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

public class SignInCallback implements SyncCallback {

    public final SettingsActivity settingsActivity;

    public SignInCallback(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onResult(boolean isDriveExist, String message) {
        if (isDriveExist) {
            // Ad state is reset before the activity helper runs, in both success paths.
            AdConfig.resetAdsState(settingsActivity);
            SettingsActivity.d2(settingsActivity, true);
        } else {
            SettingsActivity.h2(settingsActivity);
        }
    }

    @Override
    public void onResultDetail(boolean success, String message, String debugMessage) {
        if (success) {
            AdConfig.resetAdsState(settingsActivity);
            SettingsActivity.m2(settingsActivity, true);
        } else {
            SettingsActivity.q2(settingsActivity);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        settingsActivity.handleError(throwable);
        SettingsActivity.r2(settingsActivity);
    }

}
