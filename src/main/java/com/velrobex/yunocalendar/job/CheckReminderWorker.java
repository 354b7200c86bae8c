/*
 * Runs a background reminder pass through WorkManager: it injects its dependencies from the
 * application, reads the input "source" value to tell how it was started, may check for newer
 * calendar data, posts festival, lunar and birthday notifications, and then sets an exact alarm
 * for the next run. Periodic runs come from schedule(), and one-time runs come from
 * enqueueFromAlarm and enqueueFromFcm. doWork must run first, because it fills appContext and the
 * injected fields that updateListener, notifyFestivalsForCell and the notify helpers read. Each
 * enabled reminder day from 0 to 30 is observed through ReminderPrefs, and its CalCell is handed
 * to notifyFestivalsForCell.
 */
package com.velrobex.yunocalendar.job;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;
import app.billing.purchase.CalendarHelper;
import app.calendar.core.settings.loader.CalYearLoader;
import app.calendar.repository.CalendarSettings;
import calendar.util.CalendarUtil;
import calendar.util.DataUpdateCallback;
import app.calendar.core.util.notification.NotificationHelper;
import app.calendar.core.reminder.ReminderPrefs;
import app.calendar.core.rx.ErrorConsumers;
import app.ui.binder.BinderAdapter;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.receiver.CheckReminderAlarmReceiver;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A new instance is created for each run, so the injected fields and appContext are filled per run
 * inside doWork and are null until then.
 */
public class CheckReminderWorker extends Worker {
    /**
     * Filled by the injector in doWork; its io() and ui() schedulers are passed into both the
     * data-check chain and the download chain.
     */
    @Inject
    public BinderAdapter schedulerProvider;

    /**
     * Set in doWork and read by every notification and preference call below; calling the notify
     * methods before doWork has set it would use null.
     */
    public Context appContext;

    /**
     * Supplies the calendar-data check, download and version storage; it is filled by injection,
     * like schedulerProvider.
     */
    @Inject
    public CalendarSettings dataManager;

    /**
     * Callback handed to applyDataUpdate by loadCalendarData. Only an available update leads to
     * any action; the up-to-date, error and start callbacks are left empty, so those outcomes are
     * ignored.
     */
    public DataUpdateCallback updateListener = new DataUpdateCallback() {
        @Override
        public void onUpdateAvailable(final String currentVersion, final String availableVersion, long lastCheckDataDateTime) {
            // Downloads the newer version using the injected schedulers, runs onDataDownloaded
            // with that same version when it completes, and sends any failure to
            // ErrorConsumers.DEFAULT.
            dataManager.downloadCalendarData(availableVersion).h(schedulerProvider.io())
                    .c(schedulerProvider.ui())
                    .f(() -> onDataDownloaded(availableVersion),
                    ErrorConsumers.DEFAULT);
        }

        @Override
        public void onUpToDate(String availableVersion, long lastCheckDataDateTime) {

        }

        @Override
        public void onError(String err) {

        }

        @Override
        public void onStart() {

        }

        // Runs only after a successful download, so a failed download leaves the saved version
        // unchanged.
        public void onDataDownloaded(String version) throws Exception {
            Timber.d("Downloaded calendar data version: "+version);
            // The version is saved before the cache is cleared, so loads that follow the clear see
            // the new version number.
            dataManager.saveDataVersion(version);
            CalYearLoader.clearCache();
        }
    };

    /**
     * WorkManager builds the worker with these arguments; no dependencies are available yet,
     * because injection happens in doWork.
     */
    public CheckReminderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Tags the request with source "alarmManager". doWork recognises only "test" and "fcm", and it
     * treats only a missing key as a fixed-alarm run, so a run started here sets none of its three
     * source flags.
     */
    public static void enqueueFromAlarm(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("source", "alarmManager");
        // A one-time request with no constraints, so WorkManager may start it without waiting for
        // network or charging conditions.
        OneTimeWorkRequest oneTimeWork = new OneTimeWorkRequest.Builder(CheckReminderWorker.class)
                .setInputData(new Data(map))
                .setConstraints(Constraints.NONE)
                .build();
        WorkManager.getInstance(context).enqueue(oneTimeWork);
    }

    /**
     * Tags the request with "fcm". doWork matches this value case-insensitively, and the run still
     * passes through the shouldRunReminder gate.
     */
    public static void enqueueFromFcm(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("source", "fcm");
        OneTimeWorkRequest oneTimeWork = new OneTimeWorkRequest.Builder(CheckReminderWorker.class)
                .setInputData(new Data(map))
                .setConstraints(Constraints.NONE)
                .build();
        WorkManager.getInstance(context).enqueue(oneTimeWork);
    }

    /**
     * The periodic request carries no input data, so its runs have no "source" key and doWork
     * treats them as fixed-alarm runs that may also check for calendar data.
     */
    public static void schedule(Context context) {
        // Repeats every 60 minutes, with a 45-minute flex window at the end of each period in
        // which WorkManager may run it.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(CheckReminderWorker.class
                , 60, TimeUnit.MINUTES, 45, TimeUnit.MINUTES)
                .setConstraints(Constraints.NONE)
                .build();
        // Uses a unique name with REPLACE, so calling schedule again replaces the existing
        // periodic work instead of adding a second copy.
        WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                        "CheckReminderWorker",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        periodicWorkRequest);
    }

    /**
     * Order matters here: injection first, then source detection, the run gate, the optional data
     * check, the locale switch, the notifications and finally the next alarm. Every path that does
     * not throw returns success, including the early exit.
     */
    @NonNull
    @Override
    public Result doWork() {
        Timber.d("onRunJob");
        Worker worker = this;

        Context context = worker.getApplicationContext();
        // Checks that the worker is not null before it is injected below.
        CalendarUtil.requireNonNull(worker, "worker");
        Object applicationObject = context;
        // The application context must be a b.g.a.a; otherwise the run fails with a
        // RuntimeException that names both classes.
        if (applicationObject instanceof b.g.a.a) {
            AndroidInjector<Worker> workerInjector = ((b.g.a.a) applicationObject).a();
            // A null AndroidInjector fails here with a message that includes the application class
            // name.
            CalendarUtil.checkNotNullFormatted(
                    workerInjector,
                    "%s.workerInjector() returned null",
                    applicationObject.getClass());

            // Fills schedulerProvider and dataManager; everything after this line that uses them
            // depends on this call.
            workerInjector.inject(worker);
        } else {
            throw new RuntimeException(
                    String.format(
                            "%s does not implement %s",
                            applicationObject.getClass().getCanonicalName(),
                            b.g.a.a.class.getCanonicalName()));
        }

        // At most one flag becomes true. A missing "source" key means a fixed-alarm run, "test"
        // bypasses the run gate, and any other value leaves all three flags false.
        boolean fromTest = false;
        boolean fromFcm = false;
        boolean fromFixedAlarmManager = false;
        if(getInputData().getKeyValueMap().containsKey("source")) {
            Object appDataObject = getInputData().getKeyValueMap().get("source");
            // A value that is not a String is treated as null, so it sets no flag even though the
            // key exists.
            String appData = appDataObject instanceof String ? (String) appDataObject : null;
            // TextUtils.isEmpty also covers null, so equalsIgnoreCase is never called on a null
            // value.
            if (!TextUtils.isEmpty(appData) && appData.equalsIgnoreCase("test")) {
                fromTest = true;
            }
            else if (!TextUtils.isEmpty(appData) && appData.equalsIgnoreCase("fcm")) {
                fromFcm = true;
            }
        }
        else {
            // Reached only when the key is absent, which is the case for runs from schedule().
            fromFixedAlarmManager = true;
        }

        this.appContext = getApplicationContext();

        // Test runs skip both the gate and the last-run update, so they do not affect when the
        // next normal run is allowed.
        if(!fromTest) {
            // When the gate says no, the run ends as success with no notifications and no new
            // alarm. Otherwise the current time is recorded as the last run before any work is
            // done.
            if (!CalendarHelper.shouldRunReminder(this.appContext))
                return Result.success();
            else {
                //Update last run time for reminder job
                AppUtils.putLong(this.appContext,
                        "CheckReminderLastRunTime",
                        System.currentTimeMillis());
            }
        }

        if (fromFixedAlarmManager) {
            // For example, if the app was opened 30 minutes ago, 1,800,000 ms is at most 3,600,000
            // ms and the check is skipped. If lastOpenTime was never stored, the difference
            // depends on what AppUtils.getLong returns by default.
            if (System.currentTimeMillis() - AppUtils.getLong(this.appContext, "lastOpenTime") <= 3600000L) { //skips download check if app just opened within 1 hour
                Timber.d("checkAndUpdateCalendarData skipped.");
            } else {
                Timber.d("checkAndUpdateCalendarData");

                // Starts from a connectivity check, passes the result to loadCalendarData, and
                // ignores both completion and errors, so a failed check never affects the outcome
                // of doWork.
                l.d.p_2.of(ReactiveNetwork.checkInternetConnectivity())
                        .l(schedulerProvider.io())
                        .e(online -> l.d.b_2.b(() -> loadCalendarData(online)))
                        .h(schedulerProvider.ui())
                        .c(schedulerProvider.ui())
                        .f(() -> {
                        }, throwable -> {
                        });
            }
        }

        // Sets the configuration to the preferred locale before any notification text is built, so
        // the getString calls below resolve in that language.
        Configuration configuration = this.appContext.getResources().getConfiguration();
        configuration.locale = CalendarHelper.getPreferredLocale(this.appContext);
        this.appContext.getResources().updateConfiguration(configuration, this.appContext.getResources().getDisplayMetrics());

        // The master reminder switch gates all festival and lunar reminders; the birthday check
        // below runs even when it is off.
        if(ReminderPrefs.isReminderEnabled(this.appContext)) {
            // Day offsets run from 0 to 30 inclusive, which is 31 values. The offset is passed on
            // as daysElapsed and chooses the message wording later.
            for (int i = 0; i < 31; i++) {
                if(ReminderPrefs.isDayEnabled(this.appContext, i)) {
                    int finalI = i;
                    // Copied into effectively final locals so the lambda below can capture them.
                    boolean finalFromFixedAlarmManager = fromFixedAlarmManager;
                    // Errors from this chain go to handleError. Each enabled day gets its own
                    // independent subscription.
                    ReminderPrefs.observeDay(this.appContext, i)
                            .l(io.reactivex.schedulers.Schedulers.io())
                            .i(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .j(
                                    given -> {
                                        // The CalCell emitted for offset i is the one whose
                                        // festivals are announced i days ahead.
                                        notifyFestivalsForCell(finalFromFixedAlarmManager, finalI, given);
                                    }, CheckReminderWorker::handleError
                            );
                }
            }
        }

        // A null date means no birthday is set, and this block is skipped.
        Date birthdayDate = CalendarHelper.getBirthdayDate(this.appContext);
        if(birthdayDate != null) {
            Calendar rightNow = Calendar.getInstance();
            Calendar birthdayCal = Calendar.getInstance();
            birthdayCal.setTime(birthdayDate);
            // Compares only month and day, so the year of birth is ignored and the message appears
            // every year on that date.
            if(birthdayCal.get(Calendar.MONTH) == rightNow.get(Calendar.MONTH)
                    && birthdayCal.get(Calendar.DAY_OF_MONTH) == rightNow.get(Calendar.DAY_OF_MONTH)) {
                NotificationHelper notificationHelper = new NotificationHelper(this.appContext);
                // Draws a 36dp cake icon in the primary colour and converts it to a Bitmap for the
                // notification.
                Bitmap icon = AppUtils.drawableToBitmap(new IconDrawable(this.appContext, MaterialCommunityIcons.mdi_cake_variant).sizeDp(36).colorRes(R.color.colorPrimary));
                // Fixed-alarm runs show the plain title; all other runs put the cake character in
                // front of it. Both forms use the birthday time in milliseconds cast to int as the
                // notification id, so the id is the same on every run.
                if(fromFixedAlarmManager) {
                    notificationHelper.showBirthday(this.appContext.getString(R.string.notification_birthday_title),
                            this.appContext.getString(R.string.notification_birthday_message),
                            "",
                            "",
                            icon,
                            (int) birthdayDate.getTime());
                }
                else {
                    notificationHelper.showBirthday(this.appContext.getString(R.string.notification_birthday_cake_unicode) + " " + this.appContext.getString(R.string.notification_birthday_title),
                            this.appContext.getString(R.string.notification_birthday_message),
                            "",
                            "",
                            icon,
                            (int) birthdayDate.getTime());
                }
            }
        }

        // Request code 123451 with FLAG_UPDATE_CURRENT identifies the same PendingIntent on every
        // run, so cancelling it removes any alarm set by an earlier run before the new one is set.
        Intent alarmIntent = new Intent(this.appContext, CheckReminderAlarmReceiver.class);
        PendingIntent checkReminderPendingIntent = PendingIntent.getBroadcast(this.appContext, 123451, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) this.appContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(checkReminderPendingIntent);

        // Chooses the next trigger time from the current hour. An hour of 8 or later gives
        // 06:00:20 tomorrow, hour 7 gives 08:00:20 today, hour 6 gives 07:00:20 today, and hours 0
        // to 5 give 06:00:20 today. For example, at 14:30 the alarm is set for 06:00:20 the next
        // day.
        Calendar rightNow = Calendar.getInstance();
        Calendar nextRun = Calendar.getInstance();
        if(rightNow.get(Calendar.HOUR_OF_DAY) > 7) {
            nextRun.add(Calendar.DAY_OF_YEAR, 1);
            nextRun.set(Calendar.HOUR_OF_DAY, 6);
            nextRun.set(Calendar.MINUTE, 0);
            nextRun.set(Calendar.SECOND, 20);
        }
        else if(rightNow.get(Calendar.HOUR_OF_DAY) > 6) {
            // Only the hour, minute and second are set; milliseconds keep the value from
            // Calendar.getInstance().
            nextRun.set(Calendar.HOUR_OF_DAY, 8);
            nextRun.set(Calendar.MINUTE, 0);
            nextRun.set(Calendar.SECOND, 20);
        }
        else if(rightNow.get(Calendar.HOUR_OF_DAY) == 6) {
            nextRun.set(Calendar.HOUR_OF_DAY, 7);
            nextRun.set(Calendar.MINUTE, 0);
            nextRun.set(Calendar.SECOND, 20);
        }
        else {
            // Covers hours 0 to 5, so the alarm is set for later on the same day.
            nextRun.set(Calendar.HOUR_OF_DAY, 6);
            nextRun.set(Calendar.MINUTE, 0);
            nextRun.set(Calendar.SECOND, 20);
        }
        // From API 23, setExactAndAllowWhileIdle lets the alarm fire in Doze mode. Between API 19
        // and 22 setExact is used, and before API 19 plain set is already exact.
        if(Build.VERSION.SDK_INT >= 23)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextRun.getTimeInMillis(), checkReminderPendingIntent);
        else if(Build.VERSION.SDK_INT >= 19)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextRun.getTimeInMillis(), checkReminderPendingIntent);
        else
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextRun.getTimeInMillis(), checkReminderPendingIntent);

        return Result.success();
    }

    /**
     * Used as the error consumer for the per-day observers. It passes the throwable to o_2.D and
     * then logs it through Timber.
     */
    public static void handleError(Throwable throwable) throws Exception {
        o_2.D(throwable);
        Timber.e(throwable);
    }

    /**
     * Receives the connectivity result. When the device is offline nothing happens; when it is
     * online, the check reports to updateListener.
     */
    public void loadCalendarData(Boolean shouldLoadNow) throws Exception {
        if(shouldLoadNow) {
            dataManager.applyDataUpdate(updateListener, false);
        }
    }

    /**
     * Seeded from the current time modulo 720,000,000, so the starting value always fits in a
     * positive int.
     */
    private static final AtomicInteger idCounter = new AtomicInteger((int) (System.currentTimeMillis() % 720000000));

    /**
     * For each festival of the cell, a public or optional holiday is handled first when holiday
     * reminders are on. Otherwise the festival's culture code chooses its own preference check,
     * and codes other than 2, 3, 4, 5, 6, 9 and 10 produce no notification. The lunar check
     * follows.
     */
    public void notifyFestivalsForCell(boolean fromFixedAlarmManager, int daysElapsed, CalCell calCell) throws Exception {
        ArrayList<FestDay> mFestDays = calCell.getFestDays();
        // Filters the list in place, so the loop below sees only the festivals left after
        // filtering.
        CalendarHelper.filterFestDays(mFestDays, this.appContext);
        // Pads month and day to two digits. For example, month 3 and day 7 become "03" and "07",
        // which are appended after the year digits to form dateIdentifier.
        String monthOfYearString = String.valueOf(calCell.getMonth());
        if (monthOfYearString.length() < 2) {
            monthOfYearString = "0" + monthOfYearString;
        }
        String dayOfMonthString = String.valueOf(calCell.getDay());
        if (dayOfMonthString.length() < 2) {
            dayOfMonthString = "0" + dayOfMonthString;
        }
        String dateIdentifier = String.valueOf(calCell.getYear()) + monthOfYearString + dayOfMonthString;

        // Read once and used for every festival title in this cell.
        String preferredLocale = CalendarHelper.getPreferredLanguage(this.appContext);
        // Each festival's hashCode is used as its notification id, so two festivals on one day get
        // separate notifications unless their hashes are equal.
        for (int i1 = 0; i1 < mFestDays.size(); i1++) {
            //Match culture, show notification text
            if((mFestDays.get(i1).isPublicHoliday() || mFestDays.get(i1).isOptionalHoliday())
                    && ReminderPrefs.isHolidayEnabled(this.appContext)) {
                // Looks up a drawable named after the festival's image; getIdentifier returns 0
                // when no such drawable exists.
                int resID = this.appContext.getResources().getIdentifier(mFestDays.get(i1).getImageName(), "drawable", this.appContext.getPackageName());
                // Fixed-alarm runs show the plain title. Other runs put the bell character in
                // front of the title and use the plain title in the message.
                if (fromFixedAlarmManager) {
                    notifyReminder(daysElapsed, CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)), resID, dateIdentifier, mFestDays.get(i1).hashCode());
                } else {
                    notifyReminderWithIcon(daysElapsed,
                            this.appContext.getString(R.string.notification_bell_unicode) + " " + CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                            CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                            resID,
                            dateIdentifier,
                            mFestDays.get(i1).hashCode());
                }
            }
            else if(mFestDays.get(i1).getCulture() == 3) {
                // A holiday whose holiday reminders are off does not stop here; it falls through
                // to these culture checks and can still be announced under its culture's own
                // preference.
                if(ReminderPrefs.isCulture3Enabled(this.appContext)) {
                    int resID = this.appContext.getResources().getIdentifier(mFestDays.get(i1).getImageName(), "drawable", this.appContext.getPackageName());
                    if(fromFixedAlarmManager) {
                        notifyReminder(daysElapsed, CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                resID, dateIdentifier, mFestDays.get(i1).hashCode());
                    }
                    else {
                        notifyReminderWithIcon(daysElapsed,
                                this.appContext.getString(R.string.notification_bell_unicode) + " " + CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                resID,
                                dateIdentifier,
                                mFestDays.get(i1).hashCode());
                    }
                }
            }
            else if(mFestDays.get(i1).getCulture() == 4) {
                if(ReminderPrefs.isCulture4Enabled(this.appContext)) {
                    int resID = this.appContext.getResources().getIdentifier(mFestDays.get(i1).getImageName(), "drawable", this.appContext.getPackageName());
                    if(fromFixedAlarmManager) {
                        notifyReminder(daysElapsed, CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)), resID,
                                dateIdentifier, mFestDays.get(i1).hashCode());
                    }
                    else {
                        notifyReminderWithIcon(daysElapsed,
                                this.appContext.getString(R.string.notification_bell_unicode) + " " + CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                resID,
                                dateIdentifier,
                                mFestDays.get(i1).hashCode());
                    }
                }
            }
            else if(mFestDays.get(i1).getCulture() == 5) {
                if(ReminderPrefs.isCulture5Enabled(this.appContext)) {
                    int resID = this.appContext.getResources().getIdentifier(mFestDays.get(i1).getImageName(), "drawable", this.appContext.getPackageName());
                    if(fromFixedAlarmManager) {
                        notifyReminder(daysElapsed, CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)), resID,
                                dateIdentifier, mFestDays.get(i1).hashCode());
                    }
                    else {
                        notifyReminderWithIcon(daysElapsed,
                                this.appContext.getString(R.string.notification_bell_unicode) + " " + CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                resID,
                                dateIdentifier,
                                mFestDays.get(i1).hashCode());
                    }
                }
            }
            else if(mFestDays.get(i1).getCulture() == 6) {
                if(ReminderPrefs.isCulture6Enabled(this.appContext)) {
                    int resID = this.appContext.getResources().getIdentifier(mFestDays.get(i1).getImageName(), "drawable", this.appContext.getPackageName());
                    if(fromFixedAlarmManager) {
                        notifyReminder(daysElapsed, CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)), resID,
                                dateIdentifier, mFestDays.get(i1).hashCode());
                    }
                    else {
                        notifyReminderWithIcon(daysElapsed,
                                this.appContext.getString(R.string.notification_bell_unicode) + " " + CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                resID,
                                dateIdentifier,
                                mFestDays.get(i1).hashCode());
                    }
                }
            }
            else if(mFestDays.get(i1).getCulture() == 9) {
                if(ReminderPrefs.isCulture9Enabled(this.appContext)) {
                    int resID = this.appContext.getResources().getIdentifier(mFestDays.get(i1).getImageName(), "drawable", this.appContext.getPackageName());
                    if(fromFixedAlarmManager) {
                        notifyReminder(daysElapsed, CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)), resID,
                                dateIdentifier, mFestDays.get(i1).hashCode());
                    }
                    else {
                        notifyReminderWithIcon(daysElapsed,
                                this.appContext.getString(R.string.notification_bell_unicode) + " " + CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                resID,
                                dateIdentifier,
                                mFestDays.get(i1).hashCode());
                    }
                }
            }
            else if(mFestDays.get(i1).getCulture() == 10) {
                if(ReminderPrefs.isCulture10Enabled(this.appContext)) {
                    int resID = this.appContext.getResources().getIdentifier(mFestDays.get(i1).getImageName(), "drawable", this.appContext.getPackageName());
                    if(fromFixedAlarmManager) {
                        notifyReminder(daysElapsed, CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)), resID,
                                dateIdentifier, mFestDays.get(i1).hashCode());
                    }
                    else {
                        notifyReminderWithIcon(daysElapsed,
                                this.appContext.getString(R.string.notification_bell_unicode) + " " + CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                resID,
                                dateIdentifier,
                                mFestDays.get(i1).hashCode());
                    }
                }
            }
            else if(mFestDays.get(i1).getCulture() == 2) {
                if(ReminderPrefs.isCulture2Enabled(this.appContext)) {
                    int resID = this.appContext.getResources().getIdentifier(mFestDays.get(i1).getImageName(), "drawable", this.appContext.getPackageName());
                    if(fromFixedAlarmManager) {
                        notifyReminder(daysElapsed, CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                resID, dateIdentifier, mFestDays.get(i1).hashCode());
                    }
                    else {
                        notifyReminderWithIcon(daysElapsed,
                                this.appContext.getString(R.string.notification_bell_unicode) + " " + CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                CalendarUtil.getFestivalTitle(preferredLocale, mFestDays.get(i1)),
                                resID,
                                dateIdentifier,
                                mFestDays.get(i1).hashCode());
                    }
                }
            }
        }
        // The lunar note fires only on lunar day 1 or 15, and only when the cell has a lunar date.
        // It has no image (resID 0) and uses the lunar date's hashCode as its id.
        if(calCell.getChineseLunarDate() != null
                && (calCell.getChineseLunarDate().getIntLunarDayOfMonth() == 1
                || calCell.getChineseLunarDate().getIntLunarDayOfMonth() == 15)) {
            if (ReminderPrefs.isChineseLunarEnabled(this.appContext)) {
                // On non-fixed-alarm runs the title is the bell character plus a fixed summary
                // string, and the lunar display text goes into the message.
                if (fromFixedAlarmManager) {
                    notifyReminder(daysElapsed, calCell.getChineseLunarDate().getDisplayText(),
                            0, dateIdentifier, calCell.getChineseLunarDate().hashCode());
                } else {
                    notifyReminderWithIcon(daysElapsed,
                            this.appContext.getString(R.string.notification_bell_unicode) + " " + this.appContext.getString(R.string.pref_reminder_chinese_first_n_fifteen_summary),
                            calCell.getChineseLunarDate().getDisplayText(),
                            0,
                            dateIdentifier,
                            calCell.getChineseLunarDate().hashCode());
                }
            }
        }
    }

    /**
     * Builds a new NotificationHelper on every call from appContext. The date identifier and
     * unique id are passed through unchanged to showReminder.
     */
    public final void showNotification(String title, String subtitle, int imageResID, String dateIdentifier, int uniqueIdentifier) {
        NotificationHelper notificationHelper = new NotificationHelper(this.appContext);
        notificationHelper.showReminder(title, subtitle, imageResID, dateIdentifier, uniqueIdentifier);
    }

    /**
     * Chooses the message wording from daysElapsed, with the title used both as the heading and
     * inside the message. For example, 0 gives the "today" text, 1 gives "tomorrow", and 3 formats
     * the "x day more" text with 3 and the title.
     */
    public final void notifyReminder(int daysElapsed, String title
            , int resID, String dateIdentifier, int uniqueIdentifier) {
        if(daysElapsed == 0) {
            showNotification(title
                    , this.appContext.getString(R.string.reminder_notification_message_today, title)
                    , resID, dateIdentifier, uniqueIdentifier);
        }
        else if(daysElapsed == 1) {
            showNotification(title
                    , this.appContext.getString(R.string.reminder_notification_message_tomorrow, title)
                    , resID, dateIdentifier, uniqueIdentifier);
        }
        else {
            // Every value other than 0 and 1 reaches this branch; the day loop supplies only 2 to
            // 30 here.
            showNotification(title,
                    this.appContext.getString(R.string.reminder_notification_message_x_day_more, daysElapsed, title)
                    , resID, dateIdentifier, uniqueIdentifier);
        }
    }

    /**
     * Same three-way choice as notifyReminder, but the heading and the text placed inside the
     * message are separate, so the heading can carry the bell character while the message shows
     * the plain description.
     */
    public final void notifyReminderWithIcon(int daysElapsed, String title, String description, int resID, String dateIdentifier, int uniqueIdentifier) {
        if(daysElapsed == 0) {
            showNotification(title
                    , this.appContext.getString(R.string.reminder_notification_message_today, description)
                    , resID, dateIdentifier, uniqueIdentifier);
        }
        else if(daysElapsed == 1) {
            showNotification(title
                    , this.appContext.getString(R.string.reminder_notification_message_tomorrow, description)
                    , resID, dateIdentifier, uniqueIdentifier);
        }
        else {
            showNotification(title
                    , this.appContext.getString(R.string.reminder_notification_message_x_day_more, daysElapsed, description)
                    , resID, dateIdentifier, uniqueIdentifier);
        }
    }
}
