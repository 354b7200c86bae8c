package com.velrobex.yunocalendar.revamp.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.databinding.info.ActivitySettingsBinding;
import app.settings.backup.BackupPresenter;
import app.settings.backup.BackupView;
import app.auth.signin.SignInActivity;
import com.velrobex.auth.YunoUser;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;
import calendar.util.CalendarUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.support.feedback.mail.FeedbackCallback;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenBirthdayLogoutEvent;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import javax.inject.Inject;

/**
 * The settings screen (opened from the main screen's menu, drawer and messages): hosts
 * SettingsFragment, whose entries call back here, and drives the notes backup and restore and the
 * calendar data download through BackupPresenter.
 */
public class SettingsActivity extends SignInActivity<ActivitySettingsBinding, BackupPresenter> implements BackupView {

    /** The main screen, restarted with a message after a change that it must show. */
    public static final String MAIN_ACTIVITY = "com.velrobex.yunocalendar.revamp.ui.main.MainActivity";

    @Inject
    public BackupPresenter backupPresenter;

    /** Hears how a feedback mail went (from the feedback entry and the rating dialog). */
    public final FeedbackCallback feedbackListener = new FeedbackCallback() {
        @Override
        public void onEmailClientOpened() {
            o_2.E(SettingsActivity.this, "Feedback", "Feedback via Email Client");
        }

        @Override
        public void onAnonymousError(Throwable error) {
            showToastResId(R.string.feedback_not_sent);
        }

        @Override
        public void onNonAnonymousSuccess(String id) {
            showToastResId(R.string.feedback_sent);
        }

        @Override
        public void onAnonymousSuccess() {
            showToastResId(R.string.feedback_sent);
        }

        @Override
        public void onError(Throwable error) {
            showToastResId(R.string.feedback_not_sent);
        }
    };
    public final FeedbackCallback feedbackUserInfo = feedbackListener;
    public FirebaseAnalytics feedbackAppInfo;

    /** The last update check found this version to be the newest. */
    public boolean isLatestVersion;
    public AlertDialog updateDialog;

    /** Notes backups go to the app's own storage (true) or to a folder the user picked (false). */
    public boolean useDefaultBackupPath = true;

    @Override
    public BackupPresenter getViewModel() {
        return backupPresenter;
    }

    public BackupPresenter getBackupPresenter() {
        return backupPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backupPresenter.view = this;
        feedbackAppInfo = FirebaseAnalytics.getInstance(this);
        useDefaultBackupPath = AppUtils.getBoolean(this, "useDefaultBackupPath", true);
        setTitle(R.string.settings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The settings list is listening from here on: it gets the calendar data state. */
    @Override
    public void onStart() {
        super.onStart();
        try {
            backupPresenter.loadCalendarDataInfo();
        } catch (Exception e) {
            showError(e);
        }
    }

    /** The folder chooser keeps its dialog and listeners in static fields: they go with this screen. */
    @Override
    public void onDestroy() {
        if (b.f.a.m_2.activity == this) {
            b.f.a.m_2.c = null;
            b.f.a.m_2.d = null;
            b.f.a.m_2.e = null;
            b.f.a.m_2.f = null;
            b.f.a.m_2.g = null;
            b.f.a.m_2.activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backupPresenter.onBackPressed();
    }

    /** The banner slot shows ads while they are on (BaseAdActivity asks it once SignInActivity is on the ad base again). */
    @Override
    public boolean shouldShowAd() {
        return true;
    }

    /** After a sign-out the list drops the entries of a signed-in user. */
    @Override
    public void onUserChanged(YunoUser user) {
        EventBus.getDefault().post(new UpdateSettingsScreenBirthdayLogoutEvent());
    }

    // --- what the entries' listeners call

    /** Keeps where notes backups go, so the restore looks there. */
    public void updateBackupPathMode() {
        AppUtils.putBoolean(this, "useDefaultBackupPath", useDefaultBackupPath);
    }

    /** The folder of notes backups in the app's own storage. */
    public String getDefaultBackupPath() {
        return context.getFilesDir().getAbsolutePath() + "/CalendarNotes";
    }

    /** Where notes are backed up to: the app's own storage, or the folder picked for the last backup. */
    public String getBackupFolder() {
        String picked = AppUtils.getString(this, "notesBackupFolder");
        if ((useDefaultBackupPath || picked == null) && !new File(getDefaultBackupPath()).exists()) {
            // backups made while the default folder was in the cache are still restored from there
            return context.getCacheDir().getAbsolutePath() + "/CalendarNotes";
        }
        return useDefaultBackupPath || picked == null ? getDefaultBackupPath() : picked;
    }

    public void setRemoveAdsEnabled(boolean enabled) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.settings_container);
        if (fragment instanceof PreferenceFragmentCompat) {
            Preference removeAds = ((PreferenceFragmentCompat) fragment).findPreference(getString(R.string.key_pref_settings_screen_remove_ads));
            if (removeAds != null) {
                removeAds.setEnabled(enabled);
            }
        }
    }

    public void showProgressDialog() {
        showProgress();
    }

    public void showLoading(int messageResId) {
        if (progressDialog != null) {
            progressDialog.setMessage(getString(messageResId));
        }
        showProgress();
    }

    public void hideLoading() {
        dismissProgress();
    }

    public void handleError(Throwable throwable) {
        dismissProgress();
        showError(throwable);
    }

    public View getRootView() {
        return viewDataBinding.getRoot();
    }

    /** Restarts the main screen with the message it shows (e.g. "CALENDAR_DATA_UPDATED"). */
    public void restartMainScreen(String message) {
        Intent intent = new Intent().setClassName(this, MAIN_ACTIVITY);
        intent.putExtra("MAIN_ACTIVITY_MESSAGE", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    // --- BackupView

    @Override
    public void showBackupComplete() {
        dismissProgress();
        showMessage(getString(R.string.notes_backup), getString(R.string.notes_backup_done));
    }

    /** The newer calendar data is in place: the main screen starts again on it. */
    @Override
    public void showRestoreResult() {
        restartMainScreen("CALENDAR_DATA_UPDATED");
    }

    @Override
    public void showCalendarDataInfo(UpdateSettingsScreenCalendarDataLabelEvent labelEvent) {
        EventBus.getDefault().post(labelEvent);
    }

    @Override
    public void showBackupFile(String path) {
        dismissProgress();
        showMessage(getString(R.string.notes_backup), getString(R.string.notes_backup_saved, path));
    }

    @Override
    public void showBackupError() {
        dismissProgress();
        showToastResId(R.string.notes_backup_failed);
    }

    @Override
    public void closeSettingsDialog() {
        finish();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void showDialog(String title, String message) {
        showMessage(title, message);
    }

    @Override
    public void showConfirmDialog(String title, String message, String yesText, String noText,
                                  DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        if (!isFinishing()) {
            getHandler().post(() -> CalendarUtil.showTwoButtonDialog(this, title, message, yesText, noText, yesListener, noListener));
        }
    }

    // --- the restore-purchase outcomes and the context, as the listeners reach them

    /** The purchase was restored (or not): the remove-ads entry follows, the user is told. */
    public static void d2(SettingsActivity activity, boolean restored) {
        activity.hideLoading();
        activity.setRemoveAdsEnabled(!restored);
        if (restored) {
            activity.showMessage(activity.getString(R.string.restore_purchase), activity.getString(R.string.purchase_restored));
        }
    }

    public static void m2(SettingsActivity activity, boolean restored) {
        d2(activity, restored);
    }

    /** No purchase was found to restore. */
    public static void h2(SettingsActivity activity) {
        activity.hideLoading();
        activity.showMessage(activity.getString(R.string.restore_purchase), activity.getString(R.string.no_purchase_to_restore));
    }

    public static void q2(SettingsActivity activity) {
        h2(activity);
    }

    /** The restore failed (its error is already shown). */
    public static void r2(SettingsActivity activity) {
        activity.hideLoading();
    }

    public static Context e2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context f2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context g2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context i2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context j2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context k2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context l2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context n2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context o2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context p2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context s2(SettingsActivity activity) {
        return activity.context;
    }

    public static Context t2(SettingsActivity activity) {
        return activity.context;
    }
}
