/*
 * Drives the data sync screen. startSync checks internet connectivity and hands the Boolean to
 * onSyncCheck. When it is true, applyDataUpdate reports through syncCallback. When it is false,
 * the stored version and last-check time go straight to onUpToDate. onUpdateAvailable downloads
 * the default data version only when no data has been downloaded and there is no installation
 * record, animating progress toward 950 while it works. onSyncSuccess then animates to 1000, or
 * onSyncFailure shows an error and a dialog. The animator field is shared, and each new animation
 * cancels a running one first.
 */
package app.calendar.sync;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.billing.purchase.CalendarHelper;
import app.calendar.repository.CalendarSettings;
import app.calendar.core.settings.loader.CalYearLoader;

import app.ui.common.BasePresenter;
import calendar.util.CalendarUtil;
import calendar.util.DataUpdateCallback;
import app.ui.binder.BinderAdapter;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.velrobex.irelandcalendar.R;

import androidx.databinding.ObservableField;

import l.d.b_2;
import l.d.p_2;

public class SyncPresenter extends BasePresenter<SyncView> {

    // ── Observable fields for data-binding ──────────────────────
    public ObservableInt progress    = new ObservableInt(0);
    /**
     * Progress runs on a 0–1000 scale. The download animation stops at 950, leaving room for
     * onSyncSuccess to finish at 1000.
     */
    public ObservableInt maxProgress = new ObservableInt(1000);

    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableField<String> messageText = new ObservableField<>("");
    public ObservableField<String> detailText = new ObservableField<>("");
    /** The app version the splash screen shows ("v1.2.3"). */
    public ObservableField<String> versionText = new ObservableField<>("");

    public ObservableBoolean loading  = new ObservableBoolean(false);
    public ObservableBoolean syncing  = new ObservableBoolean(false);
    public ObservableBoolean finished = new ObservableBoolean(false);

    // ── Animator helper ─────────────────────────────────────────
    public ValueAnimator animator;

    // ── Sync callback ───────────────────────────────────────────
    public DataUpdateCallback syncCallback = new DataUpdateCallback() {

        @Override
        public void onStart() {
            SyncPresenter.this.syncing.set(true);
        }

        @Override
        public void onUpToDate(String version, long timestamp) {
            if (TextUtils.isEmpty(version)) {
                SyncPresenter.this.syncing.set(false);
                SyncPresenter.this.view.hideLoading();
            } else {
                SyncPresenter.this.syncing.set(false);
                SyncPresenter.this.view.hideLoading();
            }
        }

        @Override
        public void onUpdateAvailable(String version, String timestamp, long serial) {
            SyncPresenter presenter = SyncPresenter.this;
            // Data is already present, so nothing is downloaded.
            if (presenter.dataManager.isDataDownloaded()) {
                presenter.syncing.set(false);
                presenter.view.hideLoading();
                return;
            }

            // No local installation record: download the default data version.
            if (CalendarHelper.getInstallationRecord(presenter.dataManager.getContext()) == null) {
                String targetVersion = presenter.getString(R.string.calendar_data_version_default);
                presenter.syncing.set(false);
                presenter.progress.set(0);
                presenter.loading.set(true);

                // Animate progress to 950 across 10 seconds.
                int curProg = presenter.progress.get();
                // Cancels any running animation so that two animators never write progress at the
                // same time.
                if (presenter.animator != null && presenter.animator.isRunning()) {
                    presenter.animator.cancel();
                }
                // progress was just set to 0, so this animates from 0 to 950 over 10 seconds,
                // easing in and out.
                presenter.animator = ValueAnimator.ofObject(new IntEvaluator(), curProg, 950);
                presenter.animator.setInterpolator(new AccelerateDecelerateInterpolator());
                presenter.animator.setDuration(10000);
                presenter.animator.addUpdateListener(new ProgressAnimListener(presenter));
                presenter.animator.start();

                // Success leads to onSyncSuccess and failure to onSyncFailure. The animation keeps
                // running meanwhile.
                presenter.dataManager.downloadCalendarData(targetVersion)
                        .h(presenter.schedulerProvider.io())
                        .c(presenter.schedulerProvider.ui())
                        .f(() -> presenter.onSyncSuccess(), error -> presenter.onSyncFailure(error));
            } else {
                // An installation record exists, so the sync only stops and hides loading.
                presenter.syncing.set(false);
                presenter.view.hideLoading();
            }
        }

        // Changes no field and calls nothing on the view.
        @Override
        public void onError(String lastCheckTime) {}
    };

    @javax.inject.Inject
    public SyncPresenter(CalendarSettings m, BinderAdapter binderAdapter) {
        super(m, binderAdapter);
    }

    // ── Public API ──────────────────────────────────────────────

    /**
     * Checks whether a data update is required and starts the matching flow.
     */
    public void startSync() {
        // The connectivity result reaches onSyncCheck as isRequired. Errors in the check go to
        // onSyncError.
        p_2.of(ReactiveNetwork.checkInternetConnectivity()).l(schedulerProvider.io()).e(isRequired -> b_2.b(()->onSyncCheck(isRequired)))
                .h(schedulerProvider.ui()).c(schedulerProvider.ui()).f(NoOpAction.INSTANCE, this::onSyncError);
    }

    // ── Callbacks ───────────────────────────────────────────────

    public void onSyncError(Throwable error) throws Exception {
        view.showError(error);
    }

    /**
     * Clears CalYearLoader's cache, then animates from the current progress to 1000.
     */
    public void onSyncSuccess() throws Exception {
        CalYearLoader.clearCache();

        // Animate progress to completion.
        int curProg = progress.get();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // For example, progress at 600 moves linearly to 1000 in one second.
        animator = ValueAnimator.ofObject(new IntEvaluator(), curProg, 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.addUpdateListener(new SyncAnimListener(this));
        animator.start();

        // Called immediately, not when the animation ends.
        view.hideLoading();
    }

    /**
     * Cancelling leaves progress wherever the animation stopped. The dialog's RetryClickListener
     * sets finished when clicked.
     */
    public void onSyncFailure(Throwable error) throws Exception {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        loading.set(false);
        view.showError(error);
        view.showConfirmDialog("",
                getString(R.string.error_occurred),
                new RetryClickListener(this));
    }

    /**
     * True passes syncCallback to applyDataUpdate. False reads the stored version and last-check
     * time and calls onUpToDate directly, which stops syncing and hides loading.
     */
    public void onSyncCheck(Boolean isRequired) throws Exception {
        if (isRequired) {
        syncCallback.hashCode();
        dataManager.applyDataUpdate(syncCallback, false);
        } else {
            // Reads current calendar data version and last-check time.
            String version = CalendarUtil.getDownloadedDataVersion(context);
            long timestamp = CalendarUtil.getLastCheckTime(context);

            syncCallback.onUpToDate(version, timestamp);
        }
    }
}
