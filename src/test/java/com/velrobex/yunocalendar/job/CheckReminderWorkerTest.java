/*
 * Runs the reminder worker through a test WorkManager whose synchronous executor runs enqueued
 * work on the calling thread, with the calendar data rewritten so that tomorrow is a public
 * holiday. The tests read the shadow NotificationManager and AlarmManager: a festival notice and a
 * birthday notice are posted, turning reminders off posts neither, and the next check is armed
 * either way. The last test checks that the alarm receiver and the push service each enqueue the
 * worker again.
 */
package com.velrobex.yunocalendar.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.billing.purchase.CalendarHelper;
import app.calendar.core.settings.loader.CalYearLoader;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.CalYear;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.receiver.CheckReminderAlarmReceiver;
import com.velrobex.yunocalendar.service.ReminderMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** The reminder check as WorkManager runs it: notifications for the chosen days, the next alarm. */
@RunWith(RobolectricTestRunner.class)
public class CheckReminderWorkerTest {

    private Context app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // Must run before any WorkManager.getInstance call; with the synchronous executor, enqueue
        // runs the worker without background threads.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        notifications = app.getSystemService(NotificationManager.class);
        // Each test starts with the holiday planted, so the reminders-off test shows that the
        // setting stops the notice even when there is a holiday to report.
        putFestivalTomorrow("Test Fair");
    }

    /** Downloaded calendar data whose day after today carries a public holiday with the title. */
    private void putFestivalTomorrow(String title) throws Exception {
        // Tomorrow comes from the device clock, so at year end it falls in the next year; the year
        // is taken from this calendar, not from today, for that reason.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        int year = tomorrow.get(Calendar.YEAR);
        CalYear calYear = CalYearLoader.load(app, year).blockingGet();
        FestDay festDay = new Gson().fromJson("{\"publicHoliday\":true,\"culture\":1,\"festLabels\":[{\"localeName\":\"en\",\"title\":\"" + title + "\"}]}", FestDay.class);
        for (CalMonth month : calYear.getCalMonths()) {
            for (CalCell cell : month.getCalCells()) {
                // Calendar months count from 0 while the cells count from 1, so 1 is added before
                // comparing.
                if (cell.getMonth() == tomorrow.get(Calendar.MONTH) + 1 && cell.getDay() == tomorrow.get(Calendar.DAY_OF_MONTH)) {
                    cell.getFestDays().add(festDay);
                }
            }
        }
        // Folder and file names use the two-digit year, so year 2026 writes
        // calendar_data/26/26_cal.
        String yy = String.valueOf(year - 2000);
        File file = new File(app.getFilesDir(), "calendar_data/" + yy + "/" + yy + "_cal");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Gson().toJson(calYear).getBytes(StandardCharsets.UTF_8));
        // Clears the loader's cache so the worker reads the file just written instead of the copy
        // loaded above.
        CalYearLoader.clearCache();
    }

    /** Runs the check as a test request (the worker's own source that skips the once-a-day gate). */
    private void runCheck() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckReminderWorker.class)
                .setInputData(new Data.Builder().putString("source", "test").build()).build();
        WorkManager.getInstance(app).enqueue(request);
    }

    /**
     * Spins for up to five seconds idling the main looper, with no sleep, and returns quietly on
     * timeout, so the assertions that follow report any failure.
     */
    private static void await(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(Notification notification, String key) {
        // String.valueOf turns a missing extra into the text "null" instead of throwing, so a
        // failed check shows that text.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    @Test
    public void festivalInTheWindowAndTodaysBirthdayAreNotifiedAndTheAlarmIsArmed() {
        // Saving today as the birthday adds a birthday notice to the festival one, hence two
        // notifications.
        CalendarHelper.saveBirthdayDate(app, new Date());

        runCheck();
        await(() -> shadowOf(notifications).size() == 2);

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(2, posted.size());
        // Notifications are picked out by channel id because the test does not fix the order they
        // were posted in.
        Notification birthday = posted.stream().filter(n -> n.getChannelId().equals("birthday")).findFirst().get();
        assertEquals("\uD83C\uDF82 Happy Birthday!", text(birthday, Notification.EXTRA_TITLE));
        Notification festival = posted.stream().filter(n -> n.getChannelId().equals("reminders")).findFirst().get();
        assertEquals("\uD83D\uDD14 Test Fair", text(festival, Notification.EXTRA_TITLE));
        assertEquals("Test Fair is tomorrow.", text(festival, Notification.EXTRA_TEXT));

        // the next run is armed for 06:00:20, 07:00:20 or 08:00:20
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarm.getTriggerAtMs());
        assertTrue(next.get(Calendar.HOUR_OF_DAY) >= 6 && next.get(Calendar.HOUR_OF_DAY) <= 8);
        assertEquals(20, next.get(Calendar.SECOND));
        // An alarm set in the past fires at once, so the trigger must come strictly after now.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(CheckReminderAlarmReceiver.class.getName(), fired.getComponent().getClassName());
    }

    @Test
    public void remindersOffGiveNoFestivalNotification() {
        // commit writes synchronously, so the setting is stored before the worker reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.key_pref_reminder_on_off), false).commit();

        runCheck();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shadowOf(notifications).size());
        // the alarm is re-armed all the same
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void theAlarmAndThePushStartTheCheckAgain() throws Exception {
        // Both entry points are called directly with empty inputs: a bare Intent for the receiver
        // and a RemoteMessage built from an empty Bundle for the service.
        new CheckReminderAlarmReceiver().onReceive(app, new Intent(app, CheckReminderAlarmReceiver.class));
        ReminderMessagingService service = Robolectric.buildService(ReminderMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(new android.os.Bundle()));

        // WorkManager tags every request with its worker's class name, so this tag finds runs
        // enqueued by either path; two means each path enqueued exactly one.
        List<WorkInfo> runs = WorkManager.getInstance(app).getWorkInfosByTag(CheckReminderWorker.class.getName()).get();
        assertEquals(2, runs.size());
    }
}
