/*
 * Receives the result of a version check for the settings screen. Every callback hides the loading
 * indicator first; an error or an up-to-date result shows the installed version name in a label
 * event and in a message dialog, while an outdated result posts a new-version label and opens an
 * update prompt whose accept button goes to UpdateNowClickListener. The isLatestVersion flag and
 * the updateDialog field on the activity are the state kept between checks.
 */
package app.settings.backup;

import calendar.util.AppUtils;

import app.core.calendar.util.VersionChecker;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenAppVersionEvent;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;

public class UpdateCheckCallback implements VersionChecker.Callback {

    public final SettingsActivity settingsActivity;

    public UpdateCheckCallback(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onError() {
        settingsActivity.hideLoading();

        // Reading the installed version can throw when the package lookup fails; any exception is
        // printed and turned into an error toast, so no dialog appears.
        try {
            String versionName = settingsActivity.getPackageManager().getPackageInfo(settingsActivity.getPackageName(), 0).versionName;
            EventBus.getDefault().post(new UpdateSettingsScreenAppVersionEvent(versionName));
            AppUtils.showMessageDialog(SettingsActivity.n2(settingsActivity), settingsActivity.getString(R.string.version), versionName);
        } catch (Exception exception) {
            exception.printStackTrace();
            AppUtils.showToast(SettingsActivity.o2(settingsActivity), R.string.error_occurred);
        }
    }

    @Override
    public void onCheckCompleted(boolean isLatest) {
        settingsActivity.hideLoading();

        if (isLatest) {
            settingsActivity.isLatestVersion = true;

            try {
                String versionName = settingsActivity.getPackageManager().getPackageInfo(settingsActivity.getPackageName(), 0).versionName;

                EventBus.getDefault().post(new UpdateSettingsScreenAppVersionEvent(versionName));

                AppUtils.showMessageDialog(settingsActivity.context, settingsActivity.getString(R.string.version), versionName);
            } catch (Exception exception) {
                exception.printStackTrace();
                AppUtils.showToast(settingsActivity.context, R.string.error_occurred);
            }
        } else {
            settingsActivity.isLatestVersion = false;

            EventBus.getDefault().post(new UpdateSettingsScreenAppVersionEvent(settingsActivity.getString(R.string.new_version_available)));

            // A prompt still showing from an earlier check is dismissed first, so repeated checks
            // leave only one on screen.
            if (settingsActivity.updateDialog != null && settingsActivity.updateDialog.isShowing()) {
                settingsActivity.updateDialog.dismiss();
            }

            e.b.k.l_2.a builder = new e.b.k.l_2.a(settingsActivity.context);
            builder.i(R.string.new_version_available);
            builder.c(R.string.download_new_version_question);

            builder.g(R.string.update_now, new UpdateNowClickListener(settingsActivity));
            builder.d(R.string.update_later, null);
            // The new dialog is kept on the activity so the next check can find and dismiss it;
            // the later button has no listener.
            settingsActivity.updateDialog = builder.k();
        }
    }

    @Override
    public void onSkipCheck() {
        settingsActivity.hideLoading();
    }

}
