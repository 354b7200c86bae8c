/*
 * Holds the home screen's data-bound toolbar and version state and runs the startup version check.
 * checkForUpdate asks VersionChecker and gets the answer through a callback: a completed check
 * reporting true, or a skipped check, shows "v" plus the installed versionName, while false flags
 * needsUpdate, asks navigator for the update dialog and shows a new-version prompt. navigator must
 * be assigned before checkForUpdate, onTickError or onEndTick run, because those paths dereference
 * it. onEndTick shows the update dialog again for as long as needsUpdate stays set.
 */
package app.ui.home;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.binder.BinderAdapter;
import app.calendar.repository.CalendarSettings;
import app.ui.common.BasePresenter;
import app.core.calendar.util.VersionChecker;
import calendar.util.AppUtils;

import com.velrobex.irelandcalendar.R;

import timber.log.Timber;

public class UpdateViewModel extends BasePresenter<MainScreenPresenter> {
    public boolean hasMigrated = false;
    /**
     * Set only by a completed check that reports false; onEndTick reads it to show the update
     * dialog again.
     */
    public boolean needsUpdate = false;

    // --- start: the main screen sets itself here (MainActivity.onCreate)
    public MainScreenPresenter navigator;



    public ObservableField<String> appTitle = new ObservableField<>("");
    public ObservableBoolean titleVisible = new ObservableBoolean(false);
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableBoolean subtitleVisible = new ObservableBoolean(false);
    public ObservableField<String> description = new ObservableField<>("");
    public ObservableField<String> detailText = new ObservableField<>("");
    public ObservableField<String> actionText = new ObservableField<>("");
    public ObservableField<String> hintText = new ObservableField<>("");
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableField<String> buttonText = new ObservableField<>("");
    public ObservableBoolean buttonVisible = new ObservableBoolean(false);
    /**
     * Holds either "v" followed by the installed versionName, or the two new-version strings
     * joined by one space.
     */
    public ObservableField<String> versionText = new ObservableField<>("");

    @javax.inject.Inject
    public UpdateViewModel(CalendarSettings repository, BinderAdapter binderAdapter) {
        super(repository, binderAdapter);
        setEmpty(true);
    }

    public void checkForUpdate() {
        // Check for version update
        Timber.d("checkVersionUpdate");
        // The answer arrives later through the callback, so versionText stays empty until one of
        // these methods runs; onError only logs and leaves it empty.
        VersionChecker.checkVersion(context, false, new VersionChecker.Callback() {
            @Override
            public void onError() {
                Timber.e("Error occurred while fetching Remote Config data (version code).");
            }

            @Override
            public void onCheckCompleted(boolean isUpdated) {
                Timber.d("checkVersionUpdate: onCheckCompleted(isUpdated = " + isUpdated + ")");
                if (isUpdated) {
                    // Get version name
                    try {
                        // Looks up this app's own package with no extra flags, just to read
                        // versionName; a lookup failure is only printed and versionText keeps its
                        // previous value.
                        PackageInfo packageInfo = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0);
                        versionText.set("v" + packageInfo.versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The flag is set before the dialog is requested so that a later onEndTick
                    // shows the dialog again.
                    needsUpdate = true;
                    navigator.showUpdateDialog();
                    // Replaces the version label with the prompt, so no version number is shown
                    // while an update is pending.
                    versionText.set(getString(R.string.new_version_available) + " " + getString(R.string.download_new_version_question));
                }
            }

            @Override
            public void onSkipCheck() {
                Timber.d("checkVersionUpdate: skipCheck()");
                // Get version name
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionText.set("v" + packageInfo.versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onStartTick(Long tick) throws Exception {
        buttonVisible.set(true);
    }

    public void markMigrated() throws Exception {
        // Stores true under this key through AppUtils; the hasMigrated field of this object is not
        // changed here.
        AppUtils.putBoolean(context, "HasMigratedToCalendarNotesRoomData", true);
    }

    public void onTickError(Throwable t) throws Exception {
        navigator.showError(t);
    }

    /**
     * Hides the button and, when the version check flagged an update, shows the update dialog once
     * more.
     */
    public void onEndTick(Long tick) throws Exception {
        buttonVisible.set(false);
        if (needsUpdate) {
            this.navigator.showUpdateDialog();
        }
    }

    public void onTickLoaded(Long tick) throws Exception {
        buttonVisible.set(false);
    }

    public void onTickDone(Long tick) throws Exception {
        buttonVisible.set(false);
    }

    public void clearCalendarCache() throws Exception {
        repository.clearEvents();
    }

    /**
     * Showing a custom title always hides the subtitle, so the two are never visible together.
     */
    public void setTitle(String title) {
        appTitle.set(title);
        titleVisible.set(true);
        subtitleVisible.set(false);
    }

    public void resetTitle() {
        // Same as setTitle but with the app name resource, which is the default title.
        appTitle.set(getString(R.string.toolbar_app_name));
        titleVisible.set(true);
        subtitleVisible.set(false);
    }

    // --- start: the names MainActivity calls for the title and the rest of its startup
    public void setupToolbar() {
        resetTitle();
    }

    public void continueStartup() {
        // The rest of startup consists only of the version check.
        checkForUpdate();
    }

    // --- start: the reminder question (MainActivity's reminder dialog) counts as answered
    public void dismissReminderNotice() {
        // Marks the reminder question as answered by storing true under this key, so a later check
        // of the key finds it set.
        AppUtils.putBoolean(context, "ASKED_ABOUT_REMINDER_SETTINGS_V2", true);
    }
}
