/*
 * Splash screen that fills the SyncPresenter's display fields, starts a sync and then moves to
 * onboarding. When the sync ends, hideLoading sets finishRequested and sends a FinishActivityEvent
 * straight to this screen's handler. That handler copies the notification extras into an
 * OnBoardingActivity intent and finishes the splash. Other event-bus handlers copy progress from
 * LoadingProgressBarEvent into the presenter and store an installation record when the terms are
 * accepted. showError counts failures and closes the screen after three, or at once on one
 * specific write-transaction error.
 */
package com.velrobex.yunocalendar.revamp.ui.splash;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.calendar.util.date.DateFormatUtils;
import app.databinding.info.ActivitySplashBinding;
import app.ui.base.BaseActivity;
import app.calendar.sync.SyncPresenter;
import app.calendar.sync.SyncView;
import app.billing.purchase.CalendarHelper;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.FinishActivityEvent;
import com.velrobex.yunocalendar.eventbus.LoadingProgressBarEvent;
import com.velrobex.yunocalendar.eventbus.TnCDialogEvent;
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SyncPresenter> implements SyncView {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Created on first use by getViewModel, which then keeps returning this instance.
     */
    public SyncPresenter viewModel;

    /**
     * Set by hideLoading. onCreate checks it after starting the sync and sends the finish event
     * if it is already true and hideLoading's own move to onboarding has not finished the screen.
     */
    public boolean finishRequested = false;

    /**
     * Lowered once per showError; the screen finishes when it reaches zero.
     */
    public int retriesLeft = 3;

    @Override
    public void onUserLoaded(YunoUser YunoUser) {

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public SyncPresenter getViewModel() {
        if (viewModel == null) {
            // The injected factory builds the presenter, so viewModelFactory must be injected
            // before the first call.
            viewModel = new ViewModelProvider(this, viewModelFactory).get(SyncPresenter.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivitySplashBinding binding = viewDataBinding;
        this.viewModel.view = this;
        SyncPresenter presenter = this.getViewModel();
        // Update the message text and notify observers only when it changes
        ObservableField<String> messageText = presenter.messageText;
        if ("www.sample-site.example\n\nwww.sample-vendor.example" != messageText.get()) {
            messageText.set("www.sample-site.example\n\nwww.sample-vendor.example");
            messageText.notifyChange();
        }
        try {
            // If the package lookup fails, versionText is left as it was and only the stack trace
            // is printed.
            PackageInfo packageInfo = presenter.context.getPackageManager().getPackageInfo(presenter.context.getPackageName(), 0);
            // For example, a versionName of "2.1" is shown as "v2.1".
            presenter.versionText.set("v" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final ArrayList<Integer> exampleHolidaysForSplashScreen = new ArrayList<>();
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_new_year);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_valentines_day);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_halloween);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_st_patricks_day);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_fathers_day);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_may_day);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_bank_holiday);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_christmas);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_st_stephen_day);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_mothering_sunday);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_good_friday);
        exampleHolidaysForSplashScreen.add(R.drawable.holiday_easter_monday);
        final ArrayList<Integer> exampleMiniHolidaysForSplashSCreen = new ArrayList<>();

        this.getViewModel().startSync();

        // If hideLoading ran during startSync, its handler has normally finished the screen
        // already, and isFinishing prevents a second onboarding launch.
        if (this.finishRequested && !this.isFinishing()) {
            this.onEvent(new FinishActivityEvent(SplashActivity.class.getName()));
        }
    }

    @Subscribe
    public void onEvent(FinishActivityEvent finishActivityEvent) {
        // The name match ignores case; events aimed at other activities are ignored here.
        if (finishActivityEvent.getActivityName().equalsIgnoreCase(SplashActivity.class.getName())) {
            Intent startIntent = new Intent(context, OnBoardingActivity.class);
            // Each extra is copied separately, so a key missing from the splash intent arrives in
            // onboarding as null.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String title = extras.getString("title");
                String body = extras.getString("body");
                String imageUrl = extras.getString("imageUrl");
                String websiteUrl = extras.getString("websiteUrl");
                startIntent.putExtra("title", title);
                startIntent.putExtra("body", body);
                startIntent.putExtra("imageUrl", imageUrl);
                startIntent.putExtra("websiteUrl", websiteUrl);
            }

            // The flag is set even when the splash was started without extras.
            startIntent.putExtra("isFromSplashScreen", true);
            startActivity(startIntent);
            // Finishing after the start takes the splash screen off the back stack.
            finish();
        }
    }

    @Subscribe
    public void onEvent(TnCDialogEvent tnCDialogEvent) {
        // An installation record is written only on acceptance; a refusal stores nothing.
        if (tnCDialogEvent.isHasAccepted()) {
            String identifier = b.s.d.h.a.a(context);

            CalendarHelper.saveInstallationRecord(context, identifier, true);
        }
    }

    @Subscribe
    public void onEvent(LoadingProgressBarEvent loadingProgressBarEvent) {
        SyncPresenter splashScreenViewModel = this.getViewModel();
        // Maximum and current progress come straight from the event, and the status text shows the
        // event's calendar day as day, short month name and four-digit year.
        splashScreenViewModel.maxProgress.set(loadingProgressBarEvent.getMaxValue());
        splashScreenViewModel.progress.set(loadingProgressBarEvent.getProgressValue());
        splashScreenViewModel.statusText.set(DateFormatUtils.format(loadingProgressBarEvent.getCalendar().getTime(), "dd MMM yyyy"));
        // Each event sets again whether the progress bar is visible.
        splashScreenViewModel.loading.set(loadingProgressBarEvent.isDisplayProgressBar());
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Starting from 3, the third error brings the count to 0 and closes the screen.
        retriesLeft--;
        if (retriesLeft <= 0) {
            finish();
        } else if (throwable != null && throwable.getMessage() != null && !TextUtils.isEmpty(throwable.getMessage())
                && throwable.getMessage().toLowerCase().contains("cannot modify managed objects outside of a write transaction")) {
            finish();
        }
    }

    @Override
    public void hideLoading() {
        // The flag is set before the event, so onCreate can see that finishing was already
        // requested.
        this.finishRequested = true;
        this.onEvent(new FinishActivityEvent(SplashActivity.class.getName()));
    }
}
