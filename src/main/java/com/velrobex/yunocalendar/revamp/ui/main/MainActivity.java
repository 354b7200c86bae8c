/*
 * Runs the app's main screen: a three-page ViewPager tied to a bottom navigation bar, a side
 * drawer with a birthday header, banner, interstitial and native ads, and the presenter callbacks
 * that UpdateViewModel and the home tab call back into. onCreate wires this activity in as the
 * view model's navigator before anything calls through the navigator. It then builds the tabs,
 * swaps the reminder job for a worker, keeps the push topic in step with the time zone, moves old
 * notes into Room and handles messages passed in the launching intent. After building the drawer
 * it either shows a push-notification dialog or the rating dialog, or hands over to the view
 * model's startup. The view model comes lazily from getViewModel(). The drawer header is rebuilt
 * through EventBus events, which arrive only while the activity sits between onStart and onStop.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.joanzapata.iconify.widget.IconTextView;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.view.BezelImageView;
import com.support.dialog.DialogButtonListener;
import com.support.feedback.mail.FeedbackCallback;
import com.support.feedback.mail.FeedbackMailer;
import com.support.rating.dialog.RatingConfig;
import com.support.rating.dialog.RatingDialog;
import com.support.rating.dialog.RatingListener;
import app.ads.AdConfig;
import com.velrobex.auth.YunoUser;
import app.billing.purchase.CalendarHelper;
import app.ui.base.BaseViewModel;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.activity.CalendarEventsActivity;
import com.velrobex.yunocalendar.activity.WebViewActivity;
import calendar.birthday.BirthdaySummaryHelper;
import com.velrobex.yunocalendar.calendar.CalendarSettings;
import app.calendar.core.settings.loader.CalYearLoader;
import app.databinding.info.ActivityMainBinding;
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;
import com.velrobex.yunocalendar.drawer.AppDrawerBuilder;
import com.velrobex.yunocalendar.eventbus.FinishActivityEvent;
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent;
import com.velrobex.yunocalendar.firebase.TopicSubscribeListener;
import com.velrobex.yunocalendar.firebase.UserLoginListener;
import com.velrobex.yunocalendar.job.CheckReminderWorker;
import com.velrobex.yunocalendar.model.CalendarNotes;
import com.velrobex.yunocalendar.model.Region;
import app.calendar.core.reminder.ReminderPrefs;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;
import app.ui.removeads.RemoveAdsBaseActivity;
import com.velrobex.yunocalendar.revamp.ui.gallery.GalleryFragment;
import com.velrobex.yunocalendar.revamp.ui.holiday.MainHolidayActivity;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreensActivity;
import com.velrobex.yunocalendar.revamp.ui.main.adapter.MainPagerAdapter;
import app.calendar.mainscreen.yeargallery.YearGalleryFragment;
import app.ui.home.main.HomeFragment;
import app.ui.home.MainScreenPresenter;
import app.ui.home.UpdateViewModel;
import com.velrobex.yunocalendar.revamp.ui.main.home.HomeNavigator;
import com.velrobex.yunocalendar.revamp.ui.notes.NotesActivity;
import com.velrobex.yunocalendar.revamp.ui.notification.NotificationDialog;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity;
import app.calendar.util.date.DateFormatUtils;

import dagger.android.DispatchingAndroidInjector;

import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.evernote.android.job.JobManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.firebase.database.FirebaseDatabase;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class MainActivity extends RemoveAdsBaseActivity<ActivityMainBinding, UpdateViewModel> implements MainScreenPresenter, HasAndroidInjector {
    @javax.inject.Inject
    public DispatchingAndroidInjector<Object> androidInjector;
    @javax.inject.Inject
    public ViewModelProvider.Factory viewModelFactory;
    public UpdateViewModel mainViewModel;
    public ActivityMainBinding binding;
    public BottomNavigationView bottomNavigation;
    public ViewPager viewPager;
    public AppDrawerBuilder drawerBuilder;
    public Drawer drawer;
    public boolean has_dialog_shown;
    public IconTextView dateIconView;
    /**
     * Page index to restore, read from shared preferences in onCreate and set back to 0 once the
     * delayed restore has run or been skipped.
     */
    public int selectedTab;
    public AccountHeader accountHeader;
    public androidx.appcompat.app.AlertDialog updateDialog;
    /**
     * Running counter used only by setupTabs to hand out page positions. It starts at the int
     * default 0, so pages land at 0, 1 and 2.
     */
    public int tabIndex;
    public List<Fragment> fragments;
    public HomeFragment homeFragment;
    public YearGalleryFragment calendarsFragment;
    public Fragment moreInfoFragment;
    public GalleryFragment galleryFragment;
    public Fragment exhibitionsFragment;
    public Calendar lastResumedAt;
    /**
     * Checked in onUserLoaded: when true it is cleared first, so the birthday dialog shows at most
     * once per true value.
     */
    public boolean isFirstRun = false;
    /**
     * Pre-incremented before each NotificationDialog call, so every dialog shown by this instance
     * gets a new number starting at 1.
     */
    public int notification_count = 0;
    /**
     * Set when the user accepts the update prompt; the prompt's dismiss listener reads it.
     */
    public boolean update_clicked = false;
    /**
     * Request codes for the notes screens; onActivityResult tells the results apart by them, so
     * the three values must stay distinct.
     */
    public static final int REQUEST_CODE_ADD_CALENDAR_NOTES = 5550;
    public static final int REQUEST_CODE_EDIT_CALENDAR_NOTES = 5560;
    public static final int REQUEST_CODE_VIEW_NOTES_YEARLY = 5551;
    /**
     * Each index stays -1 until setupTabs assigns it. selectCalendarsTab and selectMenuTab treat a
     * negative value as "no such page yet".
     */
    public int homeTabIndex = -1;
    public int calendarTabIndex = -1;
    public int moreInfoTabIndex = -1;
    public int menuTabIndex = -1;
    public int extraTabIndex = -1;
    public int selectedPageIndex = -1;

    /**
     * Feedback-mail callbacks handed to FeedbackMailer from the low-rating path in onCreate. Each
     * outcome is reported under the "Feedback" category with its own message.
     */
    public FeedbackCallback feedbackCallback = new FeedbackCallback() {

        @Override
        public void onEmailClientOpened() {
            o_2.E(MainActivity.this, "Feedback", "Feedback via Email Client");
        }

        @Override
        public void onAnonymousError(Throwable error) {
            // The anonymous error path skips a null error or one whose text is empty, so nothing
            // is reported without a message.
            if (error != null && !TextUtils.isEmpty(error.toString())) {
                error.toString();
                o_2.E(MainActivity.this, "Feedback", "Feedback Anonymously Error: " + error.toString());
            }
        }

        @Override
        public void onNonAnonymousSuccess(String id) {
            o_2.E(MainActivity.this, "Feedback", "Feedback Non-Anonymously Success: " + id);
        }

        @Override
        public void onAnonymousSuccess() {
            o_2.E(MainActivity.this, "Feedback", "Feedback Anonymously Success");
        }

        @Override
        public void onError(Throwable error) {
            if (!TextUtils.isEmpty(error.toString())) {
                error.toString();
                o_2.E(MainActivity.this, "Feedback", "Error: " + error.toString());
            }
        }
    };
    public boolean shouldRefresh = true;

    /**
     * Buttons of the reminder notice shown by showReminderDialog. Only the positive button does
     * anything; the negative one just lets the dialog close.
     */
    public DialogButtonListener reminderDialogListener = new DialogButtonListener() {
        @Override
        public void onPositive() {
            // Open Calendar Events
            UpdateViewModel viewModel = getViewModel();
            // The notice is dismissed on the io scheduler and observed on the ui scheduler. The
            // disposable goes into the view model's set, so it is tied to the view model's
            // lifetime.
            viewModel.disposables.add(
                    l.d.b_2.b(() -> {
                        viewModel.dismissReminderNotice();
                    })
                            .h(viewModel.schedulerProvider.io())
                            .c(viewModel.schedulerProvider.ui())
                            .subscribe()
            );
            // Clears the static search text shared with the events screen before that screen
            // opens.
            CalendarSettings.eventsSearchText = "";
            Intent intent = new Intent(mContext, CalendarEventsActivity.class);
            startActivity(intent);
        }

        @Override
        public void onNegative() {
        }
    };

    @Override
    public void openTodayScreen() {
        // View today
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added: index 0 is passed as month 1 and index 11
        // as month 12.
        InteractiveScreensActivity.launch(mContext, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE), false);
    }

    @Override
    public void refreshHome() {
        // Refresh
        if (homeFragment != null && homeFragment.viewModel != null) {
            ((HomeNavigator) homeFragment.viewModel.navigator).refreshData();
            return;
        }
        // With no home view model to refresh in place, the activity restarts itself. CLEAR_TOP
        // with NEW_TASK brings a fresh MainActivity to the top of the task.
        final Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Transition (0, 0) is set both before and after finish() so that neither the closing nor
        // the reopening of the screen animates.
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void openCalculateDuration() {
        // Open Calculate Duration
        Intent intent = new Intent(mContext, CalculateDurationActivity.class);
        startActivity(intent);
    }

    @Override
    public void openHolidays() {
        // Open Holidays
        Intent intent = new Intent(mContext, MainHolidayActivity.class);
        startActivity(intent);
    }

    @Override
    public void openSettings() {
        // Open Settings
        Intent intent = new Intent(mContext, SettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showReminderDialog() {
        if (!isFinishing())
            AppUtils.showReminderDialog(mContext, reminderDialogListener);
    }

    @Override
    public void showBrateTix() {

        // Get Regions
        final String[] regionStrings = getResources().getStringArray(R.array.array_regions_include_all);

        // Region picker. The names shown come from one array and the region ids from another, and
        // the two are matched by position, so both arrays must list regions in the same order.
        AlertDialog regionDialog = new AlertDialog.Builder(mContext, 5)
                .setTitle(R.string.select_region)
                .setItems(regionStrings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen row index picks the id string at the same position, which
                        // Region.regionStringKeyToRegion turns into a Region.
                        String[] regions = getResources().getStringArray(R.array.array_regions_id_include_all);
                        Region currRegion = CalendarHelper.getSavedRegion(getRegionContext(MainActivity.this));
                        Region newRegion = Region.regionStringKeyToRegion(regions[which]);
                        // Picking the region already in use does nothing: no save, no cache clear
                        // and no refresh.
                        if (currRegion.getId() != newRegion.getId()) {
                            UpdateViewModel viewModel = getViewModel();
                            AppUtils.putString(viewModel.context, "regionToShowDataKey", newRegion.toJson());
                            viewModel.navigator.logEvent("Changed Region (Main Activity)", "Changed to " + newRegion.getName(viewModel.context));
                            viewModel.navigator.showToast(R.string.calendar_updated);
                            // The year cache is cleared before refreshHome so the reloaded screen
                            // builds its years for the new region and not from data cached under
                            // the old one.
                            CalYearLoader.clearCache();

                            // The region is read back from storage after saving, so the hint shows
                            // whatever CalendarHelper now returns rather than the row that was
                            // tapped.
                            Region savedRegion = CalendarHelper.getSavedRegion(viewModel.context);
                            viewModel.hintText.set(savedRegion.getRegionKey());

                            viewModel.navigator.refreshHome();
                        }
                    }
                })
                .create();
        regionDialog.show();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result branch needs a non-null Intent and RESULT_OK. Any other request code, a
        // cancelled result or a missing Intent is ignored.
        if (requestCode == REQUEST_CODE_ADD_CALENDAR_NOTES && data != null && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String dateCSV = extras.getString("calCell", "");
            if (!TextUtils.isEmpty(dateCSV)) {
                // "calCell" holds a yyyyMMdd string. After parsing, the zero-based month gets 1
                // added before the day screen opens. An empty or absent value skips the launch.
                Calendar calendar = DateFormatUtils.toCalendar(DateFormatUtils.parseDate(dateCSV, "yyyyMMdd"));
                InteractiveScreensActivity.launchFromNote(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), false, true);
            }
        } else if (requestCode == REQUEST_CODE_EDIT_CALENDAR_NOTES && data != null && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String dateCSV = extras.getString("calCell", "");
            if (!TextUtils.isEmpty(dateCSV)) {
                Calendar calendar = DateFormatUtils.toCalendar(DateFormatUtils.parseDate(dateCSV, "yyyyMMdd"));
                // Same as the add-note branch except for the last flag given to launchFromNote,
                // which is false here and true there.
                InteractiveScreensActivity.launchFromNote(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), false, false);
            }
        } else if (requestCode == REQUEST_CODE_VIEW_NOTES_YEARLY && data != null && resultCode == Activity.RESULT_OK) {
            // When no "year" extra is present, the notes list opens on the current year.
            int year = data.getExtras().getInt("year", Calendar.getInstance().get(Calendar.YEAR));
            NotesActivity.launch(this, year, false);
        }
    }

    @Override
    public void closeDrawer() {
        if (drawer != null) drawer.closeDrawer();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer and nothing more.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            UpdateViewModel viewModel = getViewModel();
            // buttonVisible acts as the "ready to exit" flag: once it is true, back finishes the
            // screen.
            if (viewModel.buttonVisible.get()) {
                viewModel.navigator.closeScreen();
            } else {
                // Otherwise back shows the interstitial if one is ready, or sets buttonVisible so
                // the next press exits. A 500 ms timer then calls onEndTick on the ui scheduler.
                viewModel.navigator.showFirstPrompt();
                viewModel.disposables.add(
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(viewModel.schedulerProvider.io())
                                .observeOn(viewModel.schedulerProvider.ui())
                                .subscribe(aLong -> {
                                    viewModel.onEndTick(aLong);
                                }, Functions.ON_ERROR_MISSING)
                );
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set Binding
        this.binding = mViewDataBinding;
        // The field is used directly here, so it must already be set when super.onCreate returns;
        // getViewModel() is what fills it. The navigator must be set before the next lines, since
        // setupTabs is called through it.
        this.mainViewModel.navigator = this;
        // The home tab reaches this screen through the presenter's view.
        this.mainViewModel.view = this;

        // Set Title
        UpdateViewModel viewModel = getViewModel();
        viewModel.description.set(viewModel.getString(R.string.calculate_duration));
        viewModel.setupToolbar();
        viewModel.appTitle.set(viewModel.getString(R.string.toolbar_app_name));

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Tabs are built through the navigator, which is this activity, so setupTabs runs here
        // before the intent messages or the saved tab index touch the pager.
        viewModel.navigator.setupTabs();

        // Set Toolbar
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Cancel the reminder job and schedule the reminder worker
        BaseViewModel jobViewModel = getViewModel();
        try {
            // The old reminder job is cancelled by tag before the worker is scheduled. A failure
            // in the cancel is caught, so the worker is still scheduled.
            JobManager.instance().cancelAllForTag("CheckReminderJobTag");
        } catch (Exception e) {
            o_2.C(e);
        }
        CheckReminderWorker.schedule(jobViewModel.context);

        // Subscribe Reminder
        BaseViewModel topicViewModel = getViewModel();
        String lastTopic = AppUtils.getString(topicViewModel.context, "LastSubscribedReminderFcmTopicNameData");
        // The topic name carries the current UTC offset in whole hours, cut by integer division
        // toward zero. For example +19800000 ms (UTC+5:30) gives "reminder-android-5", and
        // -10800000 ms gives "reminder-android--3".
        String newTopic = "reminder-android-" + TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000;
        // Subscribes only when no topic is stored or the stored one differs, ignoring case. A
        // matching stored topic leaves the subscription alone.
        if (TextUtils.isEmpty(lastTopic) || !TextUtils.isEmpty(lastTopic) && !newTopic.equalsIgnoreCase(lastTopic)) {
            if (!TextUtils.isEmpty(lastTopic)) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(lastTopic);
            }
            Context topicContext = topicViewModel.context;
            // The old topic is dropped first, then the new one is subscribed.
            // TopicSubscribeListener gets the context and the new name when the task completes on
            // the main thread.
            Task<Void> subscribeTask = FirebaseMessaging.getInstance().subscribeToTopic(newTopic);
            TopicSubscribeListener subscribeListener = new TopicSubscribeListener(topicContext, newTopic);
            subscribeTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, subscribeListener);
        }

        // Run the startup action in the background
        UpdateViewModel startupViewModel = getViewModel();
        MainStartupAction startupAction = new MainStartupAction(startupViewModel);
        ObjectHelper.requireNonNull(startupAction, "run is null");
        // MainStartupAction is wrapped in a Completable that runs on the io scheduler and observes
        // on ui. Nothing keeps the returned disposable.
        Completable.fromAction(startupAction).subscribeOn(startupViewModel.schedulerProvider.io()).observeOn(startupViewModel.schedulerProvider.ui()).subscribe();

        // Migrate Calendar Notes
        if (!CalendarHelper.hasMigratedToRoom(this)) {
            UpdateViewModel mainViewModel = getViewModel();

            // Define Variables
            ArrayList<CalendarNotes> calendarNotes = CalendarHelper.getAllCalendarNotes();
            // A null list from the old store means there is nothing to move, so the flag is set
            // straight away. An empty non-null list still goes through the insert below.
            if (calendarNotes == null) {
                AppUtils.putBoolean(mainViewModel.context, "HasMigratedToCalendarNotesRoomData", true);
            } else {
                // Each old note is copied into a Room row keyed by its uuid. The migrated flag is
                // set through markMigrated only after the insert succeeds; on error, onTickError
                // gets the throwable and the flag stays unset, so the next onCreate tries again.
                ArrayList<CalendarNotesRoom> migratedCalendarNotes = new ArrayList<>();
                for (CalendarNotes model: calendarNotes) {
                    CalendarNotesRoom roomModel = new CalendarNotesRoom();
                    roomModel.id = model.getUuid();
                    roomModel.notes = model.getNotes();
                    migratedCalendarNotes.add(roomModel);
                }

                // Save
                mainViewModel.dataManager.insertNotes(migratedCalendarNotes)
                        .h(mainViewModel.schedulerProvider.io())
                        .c(mainViewModel.schedulerProvider.ui())
                        .f(() -> {
                            mainViewModel.markMigrated();
                        }, error -> {
                            mainViewModel.onTickError(error);
                        });
            }
        }

        Intent receivedIntent = getIntent();
        Bundle extras = receivedIntent.getExtras();
        // A "MAIN_ACTIVITY_MESSAGE" extra sends the user on to another screen. The extra is
        // removed first so a later read of this Intent does not act on it again.
        if (extras != null) {
            String refertoValue = extras.getString("MAIN_ACTIVITY_MESSAGE");
            // Messages match ignoring case. An empty or unknown value falls through every branch
            // and the screen carries on normally.
            if (!TextUtils.isEmpty(refertoValue) && refertoValue.equalsIgnoreCase("CHANGED_LANGUAGE")) {
                getIntent().removeExtra("MAIN_ACTIVITY_MESSAGE");
                Intent intent = new Intent(mContext, SettingsActivity.class);
                intent.putExtra("MAIN_ACTIVITY_MESSAGE", "CHANGED_LANGUAGE");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0, 0);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(refertoValue) && refertoValue.equalsIgnoreCase("CHANGED_REGION")) {
                getIntent().removeExtra("MAIN_ACTIVITY_MESSAGE");
                Intent intent = new Intent(mContext, SettingsActivity.class);
                intent.putExtra("MAIN_ACTIVITY_MESSAGE", "CHANGED_REGION");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0, 0);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(refertoValue) && refertoValue.equalsIgnoreCase("FIXED_CALENDAR_ERROR")) {
                getIntent().removeExtra("MAIN_ACTIVITY_MESSAGE");
                // A calendar-error message sends the user back through SplashActivity and finishes
                // this one. finish() does not end onCreate, so the rest of the method still runs,
                // with isFinishing() now true.
                Intent intent = new Intent(mContext, SplashActivity.class);
                intent.putExtra("MAIN_ACTIVITY_MESSAGE", "FIXED_CALENDAR_ERROR");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0, 0);
                startActivity(intent);
                finish();
            } else if (!TextUtils.isEmpty(refertoValue) && refertoValue.equalsIgnoreCase("CHANGED_THEME")) {
                o_2.a(o_2.u(MainActivity.this));
                getIntent().removeExtra("MAIN_ACTIVITY_MESSAGE");
                Intent intent = new Intent(mContext, SettingsActivity.class);
                intent.putExtra("MAIN_ACTIVITY_MESSAGE", "CHANGED_THEME");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0, 0);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(refertoValue) && refertoValue.equalsIgnoreCase("CALENDAR_DATA_UPDATED")) {
                o_2.a(o_2.u(MainActivity.this));
                getIntent().removeExtra("MAIN_ACTIVITY_MESSAGE");
                Intent intent = new Intent(mContext, SettingsActivity.class);
                intent.putExtra("MAIN_ACTIVITY_MESSAGE", "CALENDAR_DATA_UPDATED");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        }


        // View Pager Tab
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The tab index is read from the preferences file named after the package, key
        // "selectedTab", defaulting to 0. A -1 is then written through AppUtils, which fails the
        // "> 0" test if read back on a later start.
        selectedTab = sharedPreferences.getInt("selectedTab", 0);
        AppUtils.putInt(this, "selectedTab", -1);
        // Only a page after the first needs restoring. Bottom-navigation item ids equal page
        // positions (0, 1, 2), so the same number selects both.
        if (selectedTab > 0) {
            if (!isFinishing()) {
                Handler handler = new Handler();
                // The restore waits 1500 ms and checks isFinishing() again, because the activity
                // may have started finishing, for example through the calendar-error redirect,
                // while the post was pending.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            binding.bottomNavigationView.setSelectedItemId(selectedTab);
                            binding.viewPager.setCurrentItem(selectedTab);
                        }
                        selectedTab = 0;
                    }
                }, 1500);
            } else {
                selectedTab = 0;
            }
        }

        dateIconView = (IconTextView)findViewById(R.id.icon_text_view_date);

        // Log that we are at Main Screen
        o_2.F(this, "Home Screen");

        // Display Banner Ad
        RelativeLayout mainActivityAdview = (RelativeLayout)findViewById(R.id.relative_layout_adview);
        loadBannerAd(mainActivityAdview, getString(R.string.home_banner_ad_unit_id));

        // Load Exit Ad
        loadInterstitialAd(getString(R.string.exit_interstitial_ad_unit_id));

        // Load Native Ad
        String nativeAdUnitId = getString(R.string.list_item_native_ads_ad_unit_id);
        // Native ads load one ad for the list ad unit, and only when the base class supplies an
        // ads helper.
        if (getAdsHelper() != null)
            getAdsHelper().loadNativeAds(this, nativeAdUnitId, 1);

        // The fixed number is written on every onCreate, replacing whatever was stored under
        // "VERSION_NUMBER".
        int VERSION_NUMBER = 383;
        AppUtils.putInt(mContext, "VERSION_NUMBER", VERSION_NUMBER);

        // The rating dialog is built on every onCreate, but only shown further down when its
        // launch and date rules allow.
        RatingDialog appRatingDialog = new RatingDialog(mContext, new RatingConfig(5, 8, 5, new RatingListener() {
            @Override
            public void onLowRating(int rating) {
                o_2.E(MainActivity.this, "Rating", "Rated " + String.valueOf(rating) + " stars. Requesting for feedback.");

                // Low ratings send a feedback mail. The mail settings come from string resources,
                // and the outcome is reported back through feedbackCallback.
                Context dialogContext = getRatingContext(MainActivity.this);
                String sparkpostApiKey = MainActivity.this.getString(R.string.sparkpost_api_key);
                String sparkpostSenderEmail = MainActivity.this.getString(R.string.sparkpost_sender_email);
                String appUserName = MainActivity.this.getString(R.string.app_name) + " User";
                String sparkpostRecipientEmail = MainActivity.this.getString(R.string.sparkpost_recipient_email);
                FeedbackMailer.sendFeedback(dialogContext,
                        sparkpostApiKey,
                        sparkpostSenderEmail,
                        appUserName,
                        sparkpostRecipientEmail,
                        rating,
                        feedbackCallback,
                        MainActivity.this.mAnalytics);
            }

            @Override
            public void onHighRating(int rating) {
                // High ratings open the store page, with the context taken from the activity.
                RatingDialog.openPlayStore(getUpdateContext(MainActivity.this));
                o_2.E(MainActivity.this, "Rating", "Rated " + String.valueOf(rating) + " stars. Navigating to Play Store.");
            }

            @Override
            public void onCancel() {
                o_2.E(MainActivity.this, "Rating", "Cancel");
            }

            @Override
            public void onNoThanks() {
                o_2.E(MainActivity.this, "Rating", "No, thanks");
            }
        }));

        // Build the account header
        accountHeader = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.color.colorAccent)
                .addProfiles(createDrawerHeader())
                .withProfileImagesClickable(true)
                .withOnAccountHeaderProfileImageListener(new AccountHeaderListener(this))
                .withOnAccountHeaderSelectionViewClickListener(new AccountHeaderClickListener(this))
                .withSelectionListEnabled(false)
                .withCompactStyle(false)
                .withTranslucentStatusBar(true)
                .withCloseDrawerOnProfileListClick(false)
                .build();

        // Build the drawer
        drawerBuilder = new AppDrawerBuilder();
        drawerBuilder.withRootView((ViewGroup) findViewById(android.R.id.content));
        drawerBuilder.withActivity(this);

        // AppDrawerBuilder is used through its DrawerBuilder type. Items are added in the order
        // they appear in the drawer, and the account header is attached without being shown as a
        // drawer item.
        DrawerBuilder docker = drawerBuilder;
        docker.withToolbar(binding.toolbar);
        docker.withAccountHeader(accountHeader, false);
        docker.withKeepStickyItemsVisible(true);

        // Every item has a numeric identifier, here 2, 3, 4, 6, 7, 8, 12 and 99. These are the
        // values DrawerItemClickListener receives, so they must stay unique and in step with it.
        // None of them is selectable, so tapping one leaves no item highlighted.
        IDrawerItem[] eventItems = new IDrawerItem[2];
        PrimaryDrawerItem calendarEventsItem = new PrimaryDrawerItem();
        calendarEventsItem.withIdentifier(2L);
        calendarEventsItem.withIcon(new IconDrawable(mContext, MaterialCommunityIcons.mdi_calendar)
                .actionBarSize()
                .colorRes(R.color.button_blue));
        calendarEventsItem.withName(R.string.calendar_events);
        calendarEventsItem.withSelectable(false);
        eventItems[0] = calendarEventsItem;
        PrimaryDrawerItem holidaysItem = new PrimaryDrawerItem();
        holidaysItem.withIdentifier(3L);
        holidaysItem.withIcon(new IconDrawable(mContext, MaterialCommunityIcons.mdi_beach)
                .actionBarSize()
                .colorRes(R.color.button_orange));
        holidaysItem.withName(R.string.view_festivals_n_holidays);
        holidaysItem.withSelectable(false);
        eventItems[1] = holidaysItem;
        docker.addDrawerItems(eventItems);
        // The almanac item is added only when the preferred language string contains "zh", so "zh"
        // and "zh-TW" both match.
        if (CalendarHelper.getPreferredLanguage(MainActivity.this).contains("zh")) {
            IDrawerItem[] almanacItems = new IDrawerItem[1];
            PrimaryDrawerItem almanacItem = new PrimaryDrawerItem();
            almanacItem.withIdentifier(4L);
            almanacItem.withIcon(new IconDrawable(mContext, MaterialCommunityIcons.mdi_calendar_text)
                    .actionBarSize()
                    .colorRes(R.color.yuno_lunar_red));
            almanacItem.withName(R.string.almanac);
            almanacItem.withSelectable(false);
            almanacItems[0] = almanacItem;
            docker.addDrawerItems(almanacItems);
        }
        IDrawerItem[] notesItems = new IDrawerItem[1];
        PrimaryDrawerItem notesItem = new PrimaryDrawerItem();
        notesItem.withIdentifier(6L);
        notesItem.withIcon(new IconDrawable(mContext, MaterialCommunityIcons.mdi_note_text)
                .actionBarSize()
                .colorRes(R.color.colorPrimary));
        notesItem.withName(R.string.notes_title);
        notesItem.withSelectable(false);
        notesItems[0] = notesItem;
        docker.addDrawerItems(notesItems);

        IDrawerItem[] flightItems = new IDrawerItem[1];
        PrimaryDrawerItem flightItem = new PrimaryDrawerItem();
        flightItem.withIdentifier(7L);
        flightItem.withIcon(new IconDrawable(mContext, MaterialCommunityIcons.mdi_airplane)
                .actionBarSize()
                .colorRes(R.color.button_blue_pressed));
        flightItem.withName(R.string.flight_search_menu_title);
        flightItem.withSelectable(false);
        flightItems[0] = flightItem;
        docker.addDrawerItems(flightItems);

        IDrawerItem[] dateToolItems = new IDrawerItem[2];
        SectionDrawerItem dateToolsSection = new SectionDrawerItem();
        dateToolsSection.withDivider(true);
        dateToolsSection.withName(R.string.date_tools);
        dateToolItems[0] = dateToolsSection;
        PrimaryDrawerItem durationItem = new PrimaryDrawerItem();
        durationItem.withIdentifier(8L);
        durationItem.withIcon(new IconDrawable(mContext, MaterialCommunityIcons.mdi_calendar_clock)
                .actionBarSize()
                .colorRes(R.color.button_teal));
        durationItem.withName(R.string.calculate_duration);
        durationItem.withSelectable(false);
        dateToolItems[1] = durationItem;
        docker.addDrawerItems(dateToolItems);

        // A plain divider separates the date tools from the game item.
        IDrawerItem[] dividerItems = {new DividerDrawerItem()};
        docker.addDrawerItems(dividerItems);

        IDrawerItem[] gameItems = new IDrawerItem[1];
        PrimaryDrawerItem gameItem = new PrimaryDrawerItem();
        gameItem.withIdentifier(12L);
        gameItem.withIcon(new IconDrawable(mContext, MaterialCommunityIcons.mdi_gamepad_variant)
                .actionBarSize()
                .colorRes(R.color.button_red));
        gameItem.withName(R.string.game_2048);
        gameItem.withSelectable(false);
        gameItems[0] = gameItem;
        docker.addDrawerItems(gameItems);

        IDrawerItem[] settingsItems = new IDrawerItem[1];
        PrimaryDrawerItem settingsItem = new PrimaryDrawerItem();
        settingsItem.withIdentifier(99L);
        settingsItem.withIcon(new IconDrawable(mContext, MaterialCommunityIcons.mdi_settings)
                .actionBarSize()
                .color(Color.GRAY));
        settingsItem.withName(R.string.action_settings);
        settingsItem.withSelectable(false);
        settingsItems[0] = settingsItem;
        // Settings stays as a sticky footer item
        docker.addStickyDrawerItems(settingsItems);
        docker.withActionBarDrawerToggleAnimated(true);
        docker.withSelectedItem(-1L);
        // withSelectedItem(-1L) matches none of the identifiers above, so the drawer opens with
        // nothing selected.
        docker.withOnDrawerItemClickListener(new DrawerItemClickListener(this));

        // Keep the drawer open if it was open before rebuilding
        boolean wasDrawerOpen;
        if (drawer != null) {
            wasDrawerOpen = drawer.isDrawerOpen();
            drawer.closeDrawer();
        } else {
            wasDrawerOpen = false;
        }
        // The new drawer is stored in the field, so closeDrawer, closeDrawerIfOpen and
        // onBackPressed all act on it.
        Drawer newDrawer = drawer = drawerBuilder.build();
        if (wasDrawerOpen) {
            newDrawer.openDrawer();
        }

        // Notification extras decide what happens next. Without both a title and a body, the
        // splash flag "isFromSplashScreen" is copied into hasMigrated and startup goes on below.
        if ( extras != null ) {
            String title = extras.getString("title");
            String body = extras.getString("body");
            String imageURL = extras.getString("imageUrl");
            String websiteURL = extras.getString("websiteUrl");
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(body)) {
                boolean hasMigrated = extras.getBoolean("isFromSplashScreen", false);
                viewModel.hasMigrated = hasMigrated;
            } else {
                // A text-only notification uses a plain alert that cannot be cancelled and resumes
                // startup when dismissed. One with an image or a website link goes to
                // NotificationDialog instead.
                if (TextUtils.isEmpty(imageURL) && TextUtils.isEmpty(websiteURL)) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
                    builder.setTitle(title);
                    builder.setMessage(body);
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.ok, null);
                    final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getViewModel().continueStartup();
                        }
                    };
                    builder.setOnDismissListener(dismissListener);
                    builder.create().show();
                } else {
                    NotificationDialog.showDialog(++notification_count, getSupportFragmentManager(), title, body, imageURL, websiteURL, new NotificationDialog.Callback() {
                    });
                }
                // The extras are removed so a later read of this Intent does not show the
                // notification again. The early return skips the rating check and the
                // continueStartup call below.
                getIntent().removeExtra("title");
                getIntent().removeExtra("body");
                getIntent().removeExtra("imageUrl");
                getIntent().removeExtra("websiteUrl");
                return;
            }
        }

        // Show the rating dialog when it is due
        boolean shouldShowRating;
        // Nothing is shown when the user chose never to be asked again.
        if (!appRatingDialog.neverAskAgain) {
            RatingConfig ratingConfig = appRatingDialog.config;
            // Below the launch threshold, the dialog shows only when both the install date and the
            // ask-later date are at least the prompt interval in the past. At or above the
            // threshold it shows without any date check.
            if (appRatingDialog.launchCount < ratingConfig.launchesUntilPrompt) {
                // The days are multiplied as ints and then widened by 1000L. For example 5 days
                // gives 5 × 86400 × 1000 = 432,000,000 ms.
                long promptInterval = ratingConfig.daysUntilPrompt * 24 * 60 * 60 * 1000L;
                shouldShowRating = !(new Date().getTime() - appRatingDialog.installDate.getTime() < promptInterval
                        || new Date().getTime() - appRatingDialog.askLaterDate.getTime() < promptInterval);
            } else {
                shouldShowRating = true;
            }
        } else {
            shouldShowRating = false;
        }
        boolean rateDialogShouldReturn = false;
        if (shouldShowRating) {
            appRatingDialog.showDialog(appRatingDialog.context);
            rateDialogShouldReturn = true;
        }
        // Startup continues here only when no rating dialog was shown. When it was shown,
        // hasMigrated is cleared instead.
        if (!rateDialogShouldReturn) {
            viewModel.continueStartup();
        } else {
            viewModel.hasMigrated = false;
        }
    }

    @Override
    public void onDestroy() {
        // The update prompt is dismissed before the window goes away, so no dialog outlives its
        // activity.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showUpdateDialog() {
        // No prompt while finishing. An earlier prompt still showing is dismissed, so at most one
        // update dialog is open and updateDialog always points to the latest one.
        if (isFinishing())
            return;

        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setTitle(R.string.new_version_available);
        builder.setMessage(R.string.download_new_version_question);
        builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                o_2.E(MainActivity.this, "Update App", "Clicked on Update at Main Screen Prompt");
                update_clicked = true;

                Context context = mContext;

                // The store app is opened through a market: URI. If no app handles it,
                // ActivityNotFoundException is caught and the same page opens as a web URL.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
            }
        });
        builder.setNegativeButton(R.string.update_later, null);

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!update_clicked && getViewModel().hasMigrated) {
                    getViewModel();
                }
            }
        });
        // show() both builds and shows the dialog. The result is kept so onDestroy and the next
        // call can dismiss it.
        updateDialog = builder.show();
    }

    /**
     * Finishes only when the event names this class by its simple name, ignoring case. Events for
     * other screens are ignored.
     */
    @Subscribe
    public void onEvent(FinishActivityEvent event) {
        String currentActivity = event.getActivityName();
        if (currentActivity.equalsIgnoreCase(MainActivity.class.getSimpleName())) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Settings and share are handled here and return true. Any other item goes to the base
        // class.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(mContext, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.menu_share) {
            AppUtils.showYesNoDialog(
                    mContext,
                    R.string.share_dialog_title,
                    R.string.share_dialog_message,
                    R.string.yes,
                    R.string.no,
                    new ShareDialogListener(this),
                    null
            );

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // After a 100 ms delay the app name is set as the detail text and the loading flag is
        // cleared on the view model.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Refresh Text
                UpdateViewModel viewModel = getViewModel();
                Calendar today = Calendar.getInstance();
                int year = today.get(Calendar.YEAR);
                String appName = viewModel.getString(R.string.app_name);

                viewModel.detailText.set(appName);
                viewModel.loading.set(false);
            }
        }, 100);

        // Home-tab ads reload on each resume, but only when the home view model exists and the ad
        // state is YES.
        if (homeFragment != null && homeFragment.viewModel != null && AdConfig.state == AdConfig.AdState.YES) {
            ((HomeNavigator) homeFragment.viewModel.navigator).reloadAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reminder intro is offered once: only when it has not been asked before and reminders
        // are off. The flag is saved before the dialog shows, so dismissing the dialog does not
        // bring it back.
        if (!isFinishing() &&
                !AppUtils.getBoolean(mContext, "ASKED_ABOUT_REMINDER_SETTINGS_V2", false) &&
                !ReminderPrefs.isReminderEnabled(mContext)) {

            AppUtils.putBoolean(mContext, "ASKED_ABOUT_REMINDER_SETTINGS_V2", true);
            AppUtils.showYesNoDialog(mContext, R.string.reminder_dialog_intro_title,
                    R.string.reminder_dialog_intro_description,
                    R.string.reminder_dialog_intro_yes,
                    R.string.reminder_dialog_intro_no,
                    new ReminderYesListener(this),
                    new ReminderNoListener(this)
            );
        }
        // Stamps the time of each resume.
        lastResumedAt = Calendar.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded so a second onStart without an onStop does not register twice.
        // Sticky header events posted while stopped are delivered on registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // UnRegister Event Bus
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering in onStop means no event reaches a stopped activity;
            // FinishActivityEvent and UpdateDrawerHeaderEvent are handled only while it is
            // started.
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void closeDrawerIfOpen() {
        if (drawer != null) {
            drawer.closeDrawer();
        }
    }

    @Override
    public void restartActivity() {
        // Restarts the screen the same way refreshHome's fallback does: a fresh MainActivity on
        // top, with no transition animation for the close or the open.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    public final ProfileDrawerItem createDrawerHeader() {
        ProfileDrawerItem profile;
        GoogleMaterial.Icon gmdCake = GoogleMaterial.Icon.gmd_cake;
        // With a birthday set, the header shows the birthday summary and an age built from the
        // time between the birthday and now. Without one, it shows question-mark labels and a "set
        // up now" line.
        if (isBirthdaySet(this)) {
            profile = new ProfileDrawerItem();
            profile.withName(getString(R.string.drawer_birthday) + ": "
                    + BirthdaySummaryHelper.getSummary(mContext));
            profile.withIdentifier(0);
            // Get Age
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.drawer_age));
            sb.append(": ");
            Context context = mContext;
            Date birthday = CalendarHelper.getBirthdayDate(context);
            Calendar birthdayCalendar = Calendar.getInstance();
            // A null birthday falls back to January 1 of 1900, so the age is measured from that
            // day.
            if (birthday == null) {
                birthdayCalendar.set(1900, 0, 1);
            } else {
                birthdayCalendar.setTime(birthday);
            }
            long birthdayTime = birthdayCalendar.getTimeInMillis();
            Calendar todayCalendar = Calendar.getInstance();
            long todayTime = todayCalendar.getTimeInMillis();
            // The yearMonthDayTime period splits the difference into years, months and days. For
            // example 1 year, 0 months and 3 days gives "1 <year> 3 <days>".
            Period period = new Period(birthdayTime, todayTime, PeriodType.yearMonthDayTime());

            String year = String.valueOf(period.getYears());
            // Exactly 1 takes the singular word and any other count the plural. Zero parts are
            // dropped below, so the plural for 0 is never shown.
            if (period.getYears() == 1) {
                year = year + " " + context.getString(R.string.date_calculator_year);
            } else {
                year = year + " " + context.getString(R.string.years);
            }

            String month = String.valueOf(period.getMonths());
            if (period.getMonths() == 1) {
                month = month + " " + context.getString(R.string.month);
            } else {
                month = month + " " + context.getString(R.string.months);
            }

            String day = String.valueOf(period.getDays());
            if (period.getDays() == 1) {
                day = day + " " + context.getString(R.string.day);
            } else {
                day = day + " " + context.getString(R.string.days);
            }

            ArrayList<String> ageReadable = new ArrayList<>();
            if (period.getYears() > 0) {
                ageReadable.add(year);
            }
            if (period.getMonths() > 0) {
                ageReadable.add(month);
            }
            if (period.getDays() > 0) {
                ageReadable.add(day);
            }

            // Parts are joined with spaces and the trailing space is trimmed. If all three parts
            // are zero, the age text is empty and the line reads only the age label and ": ".
            String formattedAge = "";
            for (String subString : ageReadable) {
                formattedAge = formattedAge + subString + " ";
            }
            formattedAge = formattedAge.trim();

            sb.append(formattedAge);
            profile.withEmail(sb.toString());
            IconicsDrawable cakeIconDrawable = new IconicsDrawable(mContext, gmdCake);
            cakeIconDrawable.colorRes(R.color.accent);
            cakeIconDrawable.backgroundColorRes(android.R.color.white);
            cakeIconDrawable.sizeDp(56);
            cakeIconDrawable.paddingDp(8);
            profile.withIcon(cakeIconDrawable);
        } else {
            profile = new ProfileDrawerItem();
            // Both branches use identifier 0. updateDrawerHeader relies on that to swap the header
            // in place.
            profile.withName(getString(R.string.drawer_age) + "? " + getString(R.string.drawer_birthday) + "?");
            profile.withEmail(getString(R.string.drawer_setup_now));
            profile.withIdentifier(0);
            IconicsDrawable cakeIconDrawable = new IconicsDrawable(mContext, gmdCake);
            cakeIconDrawable.colorRes(R.color.accent);
            cakeIconDrawable.backgroundColorRes(android.R.color.white);
            cakeIconDrawable.sizeDp(56);
            cakeIconDrawable.paddingDp(8);
            profile.withIcon(cakeIconDrawable);
        }

        return profile;
    }

    public final void updateDrawerHeader() {
        // Replace the header profile that has the same identifier
        accountHeader.updateProfile(createDrawerHeader());
    }

    /**
     * The event arrives on the main thread, as the drawer must be touched there. Being sticky, it
     * also arrives when the activity registers after the event was posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDrawerHeaderEvent event) {
        // Remove the sticky event so it is handled once
        // removeStickyEvent removes the stored copy only if it is still this one; a newer sticky
        // event posted in the meantime is kept for its own delivery.
        EventBus.getDefault().removeStickyEvent(event);

        updateDrawerHeader();
    }

    @Override
    public UpdateViewModel getViewModel() {
        // The view model is created on first call from the injected factory and reused after that.
        // viewModelFactory must be injected before the first call.
        if (mainViewModel == null) {
            mainViewModel = new ViewModelProvider(this, viewModelFactory).get(UpdateViewModel.class);
        }
        return mainViewModel;
    }

    @Override
    public int getRootViewType() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /** The home banner and the exit interstitial show while ads are on (the remove-ads base asks). */
    @Override
    public boolean shouldShowAd() {
        return true;
    }

    @Override
    public void onStatusChanged() {
    }

    @Override
    public void openWebsite() {
        final String websiteUrl = mContext.getString(R.string.app_landing_page_website);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl));
        // The landing page opens in a browser when some app resolves the VIEW intent. Otherwise it
        // loads in the in-app WebViewActivity.
        if (browserIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(browserIntent);
        } else {
            WebViewActivity.startWithUrl(this, websiteUrl);
        }
    }

    @Override
    public void setupTabs() {
        // The pager is set up only once, because viewPager stays non-null after that. Pages are
        // home at 0, calendars at 1 and gallery at 2.
        if (viewPager == null) {
            viewPager = binding.viewPager;

            homeFragment = new HomeFragment();
            calendarsFragment = new YearGalleryFragment();

            fragments = new ArrayList<>();

            fragments.add(homeFragment);
            // Home takes the counter's current value (0) and the counter moves to 1, which
            // calendars then takes.
            homeTabIndex = tabIndex;
            tabIndex = homeTabIndex + 1;

            fragments.add(calendarsFragment);
            calendarTabIndex = tabIndex;

            galleryFragment = new GalleryFragment();
            fragments.add(galleryFragment);
            // Pre-increment: the counter goes from 1 to 2 and the gallery page is stored as the
            // menu tab.
            menuTabIndex = ++tabIndex;

            MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

            viewPager.setAdapter(adapter);

            // The offscreen limit equals the page count (3), so no page's view is destroyed when
            // the user swipes away from it.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.addOnPageChangeListener(new PageChangeListener(this));
        }

        // The bottom bar is filled only once. Each item id equals its pager position, so
        // BottomNavListener and the tab restore in onCreate can use one number for both.
        if (bottomNavigation == null) {
            // Tab titles and icons
            List tabResources = new ArrayList();
            tabResources.add(Integer.valueOf(R.string.tab_home));
            tabResources.add(Integer.valueOf(R.string.tab_calendars));
            tabResources.add(Integer.valueOf(R.string.tab_more_info));
            tabResources.add(Integer.valueOf(R.string.tab_gallery));
            tabResources.add(Integer.valueOf(R.string.tab_exhibitions));
            tabResources.add(Integer.valueOf(R.string.tab_menu));
            tabResources.add(Integer.valueOf(R.drawable.ic_twotone_home_24px));
            tabResources.add(Integer.valueOf(R.drawable.ic_twotone_date_range_24px));
            tabResources.add(Integer.valueOf(R.drawable.ic_twotone_list_alt_24px));
            tabResources.add(Integer.valueOf(R.drawable.ic_twotone_collections_24px));
            tabResources.add(Integer.valueOf(R.drawable.ic_twotone_local_activity_24px));
            tabResources.add(Integer.valueOf(R.drawable.ic_twotone_menu_24px));

            bottomNavigation = binding.bottomNavigationView;
            bottomNavigation.getMenu().add(0, 0, 0, getString(R.string.tab_home)).setIcon(R.drawable.ic_twotone_home_24px);
            bottomNavigation.getMenu().add(0, 1, 0, getString(R.string.tab_calendars)).setIcon(R.drawable.ic_twotone_date_range_24px);
            bottomNavigation.getMenu().add(0, 2, 0, getString(R.string.tab_more_info)).setIcon(R.drawable.ic_twotone_list_alt_24px);
            bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavListener(this));

            // Loads a font from assets and applies it to every tab label. Any failure, such as a
            // missing asset, is caught and printed, and the labels keep their default font.
            try {
                Typeface customFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/product-sans/Product-Sans-Regular.ttf");
                for (int i = 0; i < bottomNavigation.getChildCount(); i++) {
                    View child = bottomNavigation.getChildAt(i);
                    // The labels sit inside the BottomNavigationMenuView child. Each item's small
                    // and large label is changed only if it is a TextView.
                    if (child instanceof BottomNavigationMenuView) {
                        ViewGroup bottomNavigationMenuView = (BottomNavigationMenuView) child;
                        for (int j=0; j<bottomNavigationMenuView.getChildCount(); j++) {
                            View item = bottomNavigationMenuView.getChildAt(j);
                            View smallLabel = item.findViewById(R.id.navigation_bar_item_small_label_view);
                            if ( smallLabel instanceof TextView ) {
                                ((TextView) smallLabel).setTypeface(customFont);
                            }
                            View largeLabel = item.findViewById(R.id.navigation_bar_item_large_label_view);
                            if ( largeLabel instanceof TextView ) {
                                ((TextView) largeLabel).setTypeface(customFont);
                            }

                        }

                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Static accessors hand the activity's context, or its binding, to code that holds a
     * MainActivity. For example, the region picker calls getRegionContext and the rating dialog
     * calls getRatingContext and getUpdateContext.
     */
    public static Context getDrawerContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getAdContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getHeaderContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getDialogContext(MainActivity activity) {
        return activity.mContext;
    }

    public static ViewDataBinding getBinding(MainActivity activity) {
        return activity.mViewDataBinding;
    }

    public static Context getSettingsContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getCalendarContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getNotesContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getUpdateContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getHolidayContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getRegionContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getRatingContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getFeedbackContext(MainActivity activity) {
        return activity.mContext;
    }

    public static Context getReminderContext(MainActivity activity) {
        return activity.mContext;
    }

    /**
     * Static hook that rebuilds the drawer header; the birthday dialog's dismiss listener uses it.
     */
    public static void refreshDrawer(MainActivity activity) {
        activity.updateDrawerHeader();
    }

    @Override
    public void onUserLoaded(YunoUser user) {
        // With no user loaded, only the drawer header is rebuilt.
        if (user == null) {
            updateDrawerHeader();
        } else {
            // The stored "fcmTokenKey" value is copied onto the user as its push device id before
            // the login record is written.
            user.setPushNotificationDeviceId(AppUtils.getString(this, "fcmTokenKey"));

            Context context = mContext;

            // The last-login time is formatted in the default time zone as "yyyyMMdd_HH", as the
            // bare year and as "yyyyMMdd". For example, 14:00 on some day gives that day's eight
            // digits, then "_14".
            SimpleDateFormat currentYearAndHourFormatter = new SimpleDateFormat("yyyyMMdd_HH");
            SimpleDateFormat currentYearFormatter = new SimpleDateFormat("yyyyMMdd");

            Calendar currentTimestamp = Calendar.getInstance();
            currentTimestamp.setTimeInMillis(user.getLastLogin());

            String currentYearAndHour = currentYearAndHourFormatter.format(currentTimestamp.getTime());
            String currentYear = String.valueOf(currentTimestamp.get(Calendar.YEAR));
            String currentDate = currentYearFormatter.format(currentTimestamp.getTime());

            // One read of users/<last-login node>/<user id>, with node names taken from string
            // resources. UserLoginListener gets the formatted stamps and the user.
            FirebaseDatabase
                    .getInstance()
                    .getReference()
                    .child(context.getString(R.string.users_node))
                    .child(context.getString(R.string.users_last_login_node_main))
                    .child(user.getId())
                    .addListenerForSingleValueEvent(new UserLoginListener(currentYearAndHour, context, currentYear, currentDate, user));

            String birthday = user.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                user.getBirthday();
            }

            // On a first run the birthday dialog comes first, and the user refresh and header
            // rebuild wait until it is dismissed. Otherwise both happen at once.
            if (isFirstRun) {
                isFirstRun = false;

                BirthdaySummaryHelper.showBirthdayDialog(
                        mContext,
                        getSupportFragmentManager(),
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MainActivity.this.onUserRefreshed();
                                refreshDrawer(MainActivity.this);
                            }
                        });
            } else {
                onUserRefreshed();
                updateDrawerHeader();
            }
        }
    }

    @Override
    public void selectCalendarsTab() {
        // Does nothing until setupTabs has created the fragments and the bottom bar and assigned a
        // non-negative index. selectedPageIndex records the page that was selected.
        if (calendarsFragment != null
                && bottomNavigation != null
                && calendarTabIndex >= 0) {
            viewPager.setCurrentItem(calendarTabIndex);
            selectedPageIndex = calendarTabIndex;
        }
    }

    @Override
    public void selectMenuTab() {
        // Same guard as selectCalendarsTab, applied to the gallery page stored as the menu tab.
        if (galleryFragment != null
                && bottomNavigation != null
                && menuTabIndex >= 0) {

            viewPager.setCurrentItem(menuTabIndex);

            selectedPageIndex = menuTabIndex;
        }
    }

    @Override
    public void showFirstPrompt() {
        // An interstitial that is ready is shown. Otherwise buttonVisible is set, which makes the
        // next back press in onBackPressed close the screen.
        if (getAdsHelper().isInterstitialReady(this)) {
            showInterstitialAd();
        } else {
            getViewModel().buttonVisible.set(true);
        }
    }

    // --- start: the view model's messages (region picker)
    @Override
    public void logEvent(String category, String message) {
        // Region-picker events are reported under the given category and message.
        o_2.E(this, category, message);
    }

    @Override
    public void showToast(int resId) {
        showToastResId(resId);
    }

    // --- start: what the home tab asks of the main screen
    @Override
    public void showMoreInfo() {
        // The home tab's "more info" request leads to the gallery page stored as the menu tab.
        selectMenuTab();
    }

    @Override
    public void showMoreCalendars() {
        selectCalendarsTab();
    }

    @Override
    public void showMoreExhibitions() {
        // The pager builds no exhibitions page (exhibitionsFragment is never created), so there is
        // no tab to show.
    }

    @Override
    public void resetTitle() {
        getViewModel().resetTitle();
    }

    @Override
    public void enableDrawerFlag() {
        UpdateViewModel updateViewModel = getViewModel();
        // Sets the same buttonVisible flag onBackPressed reads, so the next back press exits at
        // once.
        updateViewModel.buttonVisible.set(true);
    }
}
