/*
 * Robolectric tests open the main screen as onboarding does, with the isFromSplashScreen extra.
 * Before each test, two one-time flags are set so that the reminder question and the notes
 * migration do not run unless a test clears them. After each test, the static purchase and ad
 * state go back to their process-start values. Helpers build the activity, poll the main looper,
 * and name the next started activity by its class or action. The tests cover bottom navigation
 * with tab restore, drawer and menu entries, the back sequence, ads and their pacing, push and
 * restart messages, notes migration, the reminder, rating and update dialogs, feedback mail, moon
 * icons, the region line, and the year pages.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.PagerAdapter;

import app.ads.AdConfig;
import app.calendar.core.data.repository.local.db.notes.LocalCalendarDataSource;
import app.calendar.repository.CalendarRepository;
import app.billing.purchase.CalendarHelper;
import calendar.util.AppUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.irelandcalendar.DeviceAssetListing;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.activity.ReminderSettingsActivity;
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;
import com.velrobex.yunocalendar.model.CalendarNotes;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;
import com.velrobex.yunocalendar.revamp.ui.holiday.MainHolidayActivity;
import com.velrobex.yunocalendar.revamp.ui.notification.NotificationDialog;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import org.shredzone.commons.suncalc.MoonPhase;
import standin.mail.MailApiHost;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Preference writes through this context last across the several launches within one test.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void answeredQuestions() {
        // The one-time questions are answered, so each test sees only what it works.
        AppUtils.putBoolean(app, "ASKED_ABOUT_REMINDER_SETTINGS_V2", true);
        AppUtils.putBoolean(app, "HasMigratedToCalendarNotesRoomData", true);
    }

    /** Each test starts as a new process does: no purchase session yet, the ad state unknown. */
    @After
    public void noPurchaseSessionAgain() {
        // These are static fields, so they would otherwise keep one test's values in later tests
        // of the same process.
        CalendarHelper.reminderDialog = null;
        AdConfig.state = AdConfig.AdState.DUNNO;
    }

    /**
     * The main screen as onboarding opens it in a new process, once the store has answered and the
     * user is back on it: the remove-ads base asked for the purchase at each resume (the first
     * check, before the store answered, fails).
     */
    public static MainActivity backOnTheMainScreen() {
        // Cleared before building, since this helper is public and static and can run outside this
        // class's after-hook.
        CalendarHelper.reminderDialog = null;
        Context app = ApplicationProvider.getApplicationContext();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("isFromSplashScreen", true)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming after the first idle makes the purchase check run again once the
        // store has answered.
        controller.pause().resume().postResume();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the main screen as onboarding does. */
    private MainActivity launch(Intent extras) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("isFromSplashScreen", true);
        if (extras != null) {
            // Extras are merged into the base intent, so the isFromSplashScreen extra is always
            // present.
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void await(Supplier<Boolean> condition) {
        // Polls for up to 5 seconds, idling the main looper on each pass without sleeping. It
        // returns without failing when time runs out.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String started(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, the action for an intent with no component (such
        // as a chooser), and otherwise the component's class name. Each call consumes one started
        // intent.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void tabsFollowTheBottomNavigationAndTheLastTabIsRestored() {
        MainActivity activity = launch(null);
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // Item ids match page indexes here: item 1 moves to page 1, and page 2 selects item 2.
        activity.bottomNavigation.setSelectedItemId(1);
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(2);
        assertEquals(2, activity.bottomNavigation.getSelectedItemId());

        // The second launch shares the same preferences, and idling 1600 ms lets the delayed
        // restore move it to page 2.
        MainActivity restarted = launch(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(2, restarted.viewPager.getCurrentItem());
        assertEquals(2, restarted.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = launch(null);
        // Passing true fires the drawer's click handling, so identifiers 3 and 8 must start the
        // holidays and duration screens.
        activity.drawer.setSelection(3L, true);
        assertEquals(MainHolidayActivity.class.getName(), started(activity));
        activity.drawer.setSelection(8L, true);
        assertEquals(CalculateDurationActivity.class.getName(), started(activity));
    }

    @Test
    public void optionsMenuOpensSettingsAndAsksBeforeSharing() {
        MainActivity activity = launch(null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(), started(activity));

        // Sharing asks first; only the dialog's positive button starts the chooser.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.share_dialog_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, started(activity));
    }

    @Test
    public void backClosesTheDrawerThenAsksToPressAgainThenExits() {
        // An exit ad was shown a moment ago, so the pacing lets none through: back asks again.
        CalendarHelper.savePreferenceString(app, "adsShownTime", String.valueOf(System.currentTimeMillis()));
        MainActivity activity = launch(null);
        activity.drawer.getDrawerLayout().openDrawer(activity.drawer.getSlider(), false);
        assertTrue(activity.drawer.isDrawerOpen());
        activity.onBackPressed();
        // The drawer slides shut as it would be drawn (nothing draws here).
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // computeScroll advances the drawer's scroller step by step, since no frames are
            // drawn.
            activity.drawer.getDrawerLayout().computeScroll();
        }
        assertFalse(activity.drawer.isDrawerOpen());
        // Back only closed the drawer: no "press back again" state yet.
        assertFalse(activity.getViewModel().buttonVisible.get());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The second back press sets the press-again state, and the third one finishes.
        assertTrue(activity.getViewModel().buttonVisible.get());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidAccountSeesTheBannerTheHomeAdCardAndAPacedExitAd() {
        // The device has room for the home tab's ad card (it wants 1000 MB free).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 512000, 512000, 512000);
        MainActivity activity = backOnTheMainScreen();
        // After the resume, the unpaid account has resolved its ad state to YES.
        assertEquals(AdConfig.AdState.YES, AdConfig.state);
        ViewGroup slot = activity.findViewById(R.id.relative_layout_adview);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(View.VISIBLE, slot.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, activity.homeFragment.binding.frameLayoutNativeAds.getVisibility());

        // Back brings the exit ad when the pacing lets one through (one chance in two), else the
        // "press again" state, which lapses after half a second; closing the ad closes the screen.
        for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
            activity.onBackPressed();
            await(() -> activity.isFinishing() || !activity.getViewModel().buttonVisible.get());
        }
        assertTrue(activity.isFinishing());

        // Right after it the pacing holds the next exit ad back: back asks to press again.
        MainActivity next = launch(null);
        shadowOf(Looper.getMainLooper()).idle();
        next.onBackPressed();
        assertTrue(next.getViewModel().buttonVisible.get());
        assertFalse(next.isFinishing());
    }

    @Test
    public void pushMessageFromTheExtrasIsShown() {
        // Title and body extras alone give a plain alert with the body as its message.
        Intent plain = new Intent().putExtra("title", "Parade today").putExtra("body", "Starts at noon");
        launch(plain);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Starts at noon", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Adding a website extra shows a NotificationDialog fragment under the tag notification_1,
        // and the title extra is removed from the activity's intent.
        Intent withWebsite = new Intent(plain).putExtra("websiteUrl", "calendar.example/parade");
        MainActivity activity = launch(withWebsite);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationDialog notification = (NotificationDialog) activity.getSupportFragmentManager().findFragmentByTag("notification_1");
        assertNotNull(notification);
        assertFalse(activity.getIntent().hasExtra("title"));
    }

    @Test
    public void intentMessagesRouteTheRestart() {
        // CHANGED_REGION forwards the message to the settings screen and keeps this screen open.
        MainActivity activity = launch(new Intent().putExtra("MAIN_ACTIVITY_MESSAGE", "CHANGED_REGION"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CHANGED_REGION", next.getStringExtra("MAIN_ACTIVITY_MESSAGE"));
        assertFalse(activity.isFinishing());

        // FIXED_CALENDAR_ERROR starts the splash screen and finishes this one.
        activity = launch(new Intent().putExtra("MAIN_ACTIVITY_MESSAGE", "FIXED_CALENDAR_ERROR"));
        assertEquals(SplashActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderNotesMoveIntoRoomOnce() {
        // Clearing the flag lets the migration run for this launch.
        AppUtils.putBoolean(app, "HasMigratedToCalendarNotesRoomData", false);
        b.s.d.g.a.a.e(app, 1, new CalendarNotes());
        // Two notes are saved in the older storage; after the migration, the Room table must hold
        // exactly these two.
        new CalendarNotes("20260317", "Parade in town").save();
        new CalendarNotes("20261225", "Christmas dinner").save();

        launch(null);
        // The migration runs asynchronously and sets the flag when it is done.
        await(() -> AppUtils.getBoolean(app, "HasMigratedToCalendarNotesRoomData", false));
        assertTrue(AppUtils.getBoolean(app, "HasMigratedToCalendarNotesRoomData", false));
        // A separate database handle reads the notes on an io thread and is closed before the
        // check.
        AppRoomDatabase database = AppRoomDatabase.create(app);
        ArrayList<CalendarNotesRoom> notes = new LocalCalendarDataSource(database).getAllNotes().subscribeOn(Schedulers.io()).blockingGet();
        database.close();
        assertEquals(2, notes.size());
    }

    @Test
    public void drawerHeaderAsksForTheBirthdayWhileNoneIsSet() {
        MainActivity activity = launch(null);
        // With no birthday set, the header's email line holds the setup-now text.
        assertEquals(app.getString(R.string.drawer_setup_now), activity.accountHeader.getActiveProfile().getEmail().getText().toString());
    }

    @Test
    public void reminderQuestionIsAskedOnceAndYesOpensTheReminderSettings() {
        // The flag is cleared so that the question is asked on this launch.
        AppUtils.putBoolean(app, "ASKED_ABOUT_REMINDER_SETTINGS_V2", false);
        // Asked only while the reminders are off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.key_pref_reminder_on_off), false).commit();
        MainActivity activity = launch(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.reminder_dialog_intro_description), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The flag is already set while the dialog shows, before any answer is given.
        assertTrue(AppUtils.getBoolean(app, "ASKED_ABOUT_REMINDER_SETTINGS_V2", false));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ReminderSettingsActivity.class.getName(), started(activity));
    }

    @Test
    public void eighthLaunchAsksForARatingAndALowOneMailsTheFeedback() throws Exception {
        // A stored count of 7 makes this launch the eighth.
        app.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE).edit().putInt("launchCount", 7).commit();
        // A local mail API host is started, and the app's mail_api_url is pointed at its base URL,
        // so the feedback request reaches it and is recorded.
        try (MailApiHost host = new MailApiHost(app.getString(R.string.sparkpost_api_key), folder.newFolder())) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("mail_api_url", host.baseUrl()).commit();
            launch(null);
            android.app.AlertDialog rating = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.rating_dialog_message), ((TextView) rating.findViewById(android.R.id.message)).getText().toString());
            ((RatingBar) shadowOf(rating).getView()).setRating(2);
            rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            android.app.AlertDialog feedback = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) ((LinearLayout) shadowOf(feedback).getView()).getChildAt(0)).setText("Please add school holidays");
            feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The mail is sent off the main thread, so the test polls for up to 5 seconds,
            // sleeping 20 ms and idling between checks.
            long end = System.currentTimeMillis() + 5000;
            while (host.sentMails().isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The typed text must arrive in the sent JSON under content.text.
            assertEquals("Please add school holidays", host.sentMails().get(0).getJSONObject("content").getString("text"));
        }
    }

    @Test
    public void newerVersionPromptsTheUpdateAndUpdateNowOpensTheStore() {
        // The test relies on 401 being higher than the app's own version code, which is what
        // triggers the prompt.
        FirebaseRemoteConfig.setRemoteValues(Map.of("latest_app_version_code", "401"));
        try {
            MainActivity activity = launch(null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.updateDialog.isShowing());
            activity.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        } finally {
            // Reset in finally, so the remote values do not reach later tests even when an
            // assertion fails.
            FirebaseRemoteConfig.reset();
        }
    }

    /** The visible moon-phase lines of the home tab's month grid. */
    private static List<TextView> moonLines(MainActivity activity) {
        // Nothing is drawn in tests, so the grid is measured at 720 px wide and up to 2000 px tall
        // and then laid out, which binds its cells.
        RecyclerView grid = activity.homeFragment.calendarMonthFragment.monthView.grid;
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, grid.getMeasuredHeight());
        List<TextView> lines = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView line = grid.getChildAt(i).findViewById(R.id.text_view_event_name);
            // Only visible lines with text are kept, which skips cells with no phase line.
            if (line != null && line.getVisibility() == View.VISIBLE && line.getText().length() > 0) {
                lines.add(line);
            }
        }
        return lines;
    }

    @Test
    public void homeMonthGridDrawsTheMoonPhaseIcons() {
        MainActivity activity = launch(null);
        await(() -> activity.homeFragment.calendarMonthFragment != null && !moonLines(activity).isEmpty());

        List<TextView> lines = moonLines(activity);
        assertFalse(lines.isEmpty());
        for (TextView line : lines) {
            assertTrue(line instanceof IconTextView);
            // Text that still contains "{" would be an icon token that was never turned into a
            // glyph; the text is used as the failure message.
            assertFalse(line.getText().toString(), line.getText().toString().contains("{"));
        }
        // each phase the grid marks draws a Weathericons icon
        CalendarRepository repository = (CalendarRepository) activity.homeFragment.presenter.dataManager;
        for (MoonPhase.Phase phase : new MoonPhase.Phase[]{MoonPhase.Phase.NEW_MOON, MoonPhase.Phase.FIRST_QUARTER, MoonPhase.Phase.FULL_MOON, MoonPhase.Phase.LAST_QUARTER}) {
            // Each of the four phases is set on an existing icon view, so all of them are checked,
            // not only the phases that fall in the current month.
            lines.get(0).setText(repository.getMoonIcon(phase, false));
            assertFalse(phase.name(), lines.get(0).getText().toString().contains("{"));
        }
    }

    @Test
    public void homeRegionLineShowsAndATapOpensTheProvinces() {
        MainActivity activity = launch(null);
        TextView line = activity.homeFragment.binding.textViewRegionInfo;
        await(() -> line.getVisibility() == View.VISIBLE);
        // For this app's region, the line must name Ireland.
        assertEquals("Region information: Ireland", line.getText().toString());

        line.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegionAdditionalInfoBrateTixActivity.class.getName(), open.getComponent().getClassName());
        RegionAdditionalInfoBrateTixActivity regionInfo = Robolectric.buildActivity(RegionAdditionalInfoBrateTixActivity.class, open).setup().get();
        // The region screen must list the four provinces in this order.
        assertEquals(List.of("Connacht", "Leinster", "Munster", "Ulster"), new ArrayList<>(regionInfo.viewModel.items));
    }

    /** The start command's host: its assets list as on a device. */
    @Test
    @Config(shadows = DeviceAssetListing.class)
    public void withTheAssetsListedAsOnADeviceTheStartShowsTheYearsAndThisMonth() {
        MainActivity activity = launch(null);
        // The month fragment and its cells arrive asynchronously, so the test waits for both.
        await(() -> activity.homeFragment.calendarMonthFragment != null
                && activity.homeFragment.calendarMonthFragment.monthView.adapter.getItemCount() > 0);

        // The title must be today's full month name and year.
        assertEquals(DateFormat.format("MMMM yyyy", Calendar.getInstance()).toString(),
                activity.homeFragment.calendarMonthFragment.monthView.title.getText().toString());
        PagerAdapter years = activity.calendarsFragment.binding.viewPager.getAdapter();
        // The listed assets give five year pages, running from 2024 to 2028.
        assertEquals(5, years.getCount());
        assertEquals("2024", years.getPageTitle(0));
        assertEquals("2028", years.getPageTitle(4));
    }
}
