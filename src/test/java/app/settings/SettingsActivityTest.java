/*
 * Robolectric tests that open SettingsActivity and drive its SettingsFragment entry by entry.
 * click() finds a preference by its key string, performs a click and idles the main looper; the
 * tests then check the started intents, the latest dialog, preferences, files and the notes
 * database. await() spins the looper for up to 10 seconds for work done on the io scheduler or by
 * remote services. Shared state lives outside the activity: default preferences, AppUtils values,
 * app files, FirebaseRemoteConfig, AdConfig.state and CalendarHelper.reminderDialog. Tests
 * therefore set it before open(), and the @After method resets the ad state and the reminder
 * dialog.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import app.ads.AdConfig;
import app.billing.purchase.CalendarHelper;
import app.calendar.core.data.repository.local.db.notes.LocalCalendarDataSource;
import calendar.util.AppUtils;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.activity.CalendarSettingsActivity;
import com.velrobex.yunocalendar.activity.HomeScreenSettingsActivity;
import com.velrobex.yunocalendar.activity.ReminderSettingsActivity;
import com.velrobex.promoapp.PromoAppActivity;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.schedulers.Schedulers;

import standin.storage.CalendarDataHost;

/** The settings screen as the main screen opens it, entry by entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    private SettingsActivity open() {
        // setup() takes the activity through create, start and resume, and the idle runs what
        // those steps posted.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        idle();
        return activity;
    }

    private static SettingsFragment list(SettingsActivity activity) {
        // The fragment is looked up by its container id, so it must already be attached when
        // open() returns.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    private Preference entry(SettingsActivity activity, int keyResId) {
        // findPreference returns null for an entry the fragment has removed; the hidden-entry
        // tests rely on this.
        return list(activity).findPreference(app.getString(keyResId));
    }

    private void click(SettingsActivity activity, int keyResId) {
        entry(activity, keyResId).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only idles the main looper, with no sleep, so background threads run alongside it; at
     * timeout it returns silently and the caller's assertion reports the result.
     */
    private static void await(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.get() && System.currentTimeMillis() < end) {
            idle();
        }
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        // An empty string stands for "no dialog" or "no message view", so callers can use equals
        // and startsWith without null checks.
        return message == null ? "" : message.getText().toString();
    }

    /** The restore runs on the io scheduler; its message dialog follows the progress dialog. */
    private static void awaitMessage(String expected) {
        await(() -> dialogMessage().equals(expected));
        // The second check reports the last message seen if the wait ran out.
        assertEquals(expected, dialogMessage());
    }

    private static void pressInLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static Intent started(SettingsActivity activity) {
        // Each call takes the next intent from the queue of started activities, so an assertion
        // after a click sees that click's intent; it gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void subScreenEntriesOpenTheirScreens() {
        SettingsActivity activity = open();
        click(activity, R.string.key_pref_settings_screen_calendar_ui_settings);
        assertEquals(CalendarSettingsActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.string.key_pref_settings_screen_reminder_settings);
        assertEquals(ReminderSettingsActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.string.key_pref_settings_screen_home_screen_settings);
        assertEquals(HomeScreenSettingsActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.string.key_pref_settings_screen_more_apps);
        assertEquals(PromoAppActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void newerCalendarDataIsDownloadedFromTheStorageHost() throws Exception {
        // The host serves the asset folder, and try-with-resources closes it even when an
        // assertion fails.
        try (CalendarDataHost host = new CalendarDataHost(new File("src/main/assets"))) {
            // Points the app's data downloads at the host's URL before the screen opens.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("calendar_data_host_url", host.baseUrl()).commit();
            // This stored cloud version makes the screen report that new data is available, as the
            // summary check below shows.
            AppUtils.putString(app, "CLOUD_CALENDAR_DATA_VERSION_KEY", "_v2");
            SettingsActivity activity = open();
            Preference calendarData = entry(activity, R.string.key_pref_settings_screen_calendar_data);
            assertEquals(app.getString(R.string.calendar_data_new_data_available), calendarData.getSummary().toString());

            click(activity, R.string.key_pref_settings_screen_calendar_data);
            assertEquals(app.getString(R.string.calendar_data_new_data_available_prompt_message), dialogMessage());
            // Confirming starts the download; when it finishes, the screen finishes and starts the
            // main activity with a message.
            pressInLatestDialog(DialogInterface.BUTTON_POSITIVE);

            await(() -> activity.isFinishing());
            Intent main = started(activity);
            assertEquals(SettingsActivity.MAIN_ACTIVITY, main.getComponent().getClassName());
            assertEquals("CALENDAR_DATA_UPDATED", main.getStringExtra("MAIN_ACTIVITY_MESSAGE"));
            // The downloaded year-26 data lands in the same calendar_data folder the installed
            // data uses.
            assertTrue(new File(app.getFilesDir(), "calendar_data/26/26_cal").isFile());
        }
    }

    @Test
    public void currentCalendarDataShowsItsStatus() {
        SettingsActivity activity = open();
        assertEquals(app.getString(R.string.calendar_data_is_updated), entry(activity, R.string.key_pref_settings_screen_calendar_data).getSummary().toString());
        click(activity, R.string.key_pref_settings_screen_calendar_data);
        // startsWith because the dialog adds more text after this string.
        assertTrue(dialogMessage().startsWith(app.getString(R.string.calendar_data_new_data_not_available)));
    }

    /**
     * Opens its own database, reads every note on the io scheduler, and closes it in finally so no
     * connection stays open between calls.
     */
    private List<CalendarNotesRoom> notes() {
        AppRoomDatabase database = AppRoomDatabase.create(app);
        try {
            return new LocalCalendarDataSource(database).getAllNotes().subscribeOn(Schedulers.io()).blockingGet();
        } finally {
            database.close();
        }
    }

    /** Saves one note, then backs the notes up to the app's own storage from the screen it opens. */
    private SettingsActivity backUpANoteToTheAppStorage() throws Exception {
        AppRoomDatabase database = AppRoomDatabase.create(app);
        // GregorianCalendar months start at 0, so 2 is March and the note is for 17 March 2026.
        new LocalCalendarDataSource(database).saveNote(new java.util.GregorianCalendar(2026, 2, 17), "Parade in town").subscribeOn(Schedulers.io()).blockingAwait();
        database.close();
        AppUtils.putBoolean(app, "HasMigratedToCalendarNotesRoomData", true);
        SettingsActivity activity = open();

        // List item 1 picks the app's own storage (item 0 picks a folder); formatting
        // notes_backup_saved with an empty name gives the message prefix, so the wait matches
        // whatever file name was used.
        click(activity, R.string.key_pref_settings_screen_notes_backup);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // the backup is written on the io scheduler; the screen then names the file
        await(() -> dialogMessage().startsWith(app.getString(R.string.notes_backup_saved, "")));
        return activity;
    }

    @Test
    public void notesBackupInTheAppStorageHoldsTheNotes() throws Exception {
        SettingsActivity activity = backUpANoteToTheAppStorage();

        File[] backups = new File(activity.getDefaultBackupPath()).listFiles();
        // One backup of one note gives exactly one file in the default backup folder.
        assertEquals(1, backups.length);
        assertTrue(new String(Files.readAllBytes(backups[0].toPath()), StandardCharsets.UTF_8).contains("Parade in town"));
    }

    @Test
    public void folderBackupChooserLetsGoOfAClosedScreen() {
        // The controller is kept so this activity can be destroyed later in the test.
        org.robolectric.android.controller.ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup();
        idle();
        click(controller.get(), R.string.key_pref_settings_screen_notes_backup);
        pickInLatestDialog(0); // a folder
        controller.pause().stop().destroy();
        // Once the screen is destroyed, this static field must no longer hold it; the reopened
        // screen must then be the one the choosers point at.
        assertNull(b.f.a.m_2.activity);

        SettingsActivity reopened = open();
        click(reopened, R.string.key_pref_settings_screen_notes_backup);
        pickInLatestDialog(0);
        assertEquals(reopened, b.f.a.m_2.f.chooser.b);
        assertEquals(reopened, b.f.a.m_2.g.chooser.b);
    }

    @Test
    public void notesBackupInTheAppStorageIsRestoredAfterTheCacheIsCleared() throws Exception {
        SettingsActivity activity = backUpANoteToTheAppStorage();

        // storage runs low and the system clears the app's cache
        try (java.util.stream.Stream<java.nio.file.Path> cached = Files.walk(app.getCacheDir().toPath())) {
            // Reverse order deletes each file before its directory, so every directory is empty
            // when its turn comes, the cache directory itself last.
            cached.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
        click(activity, R.string.key_pref_settings_screen_notes_restore);
        // One note is restored after the cache is gone, so the backup in the app storage does not
        // depend on the cache.
        awaitMessage(app.getString(R.string.notes_restore_done, 1));
    }

    @Test
    public void notesRestoreReadsTheNewestBackup() throws Exception {
        SettingsActivity activity = open();
        File folder = new File(activity.getDefaultBackupPath());
        folder.mkdirs();
        // A backup written by hand: the timestamp sits in the file name, and the text is a header
        // line followed by one date,note line per note.
        Files.write(new File(folder, "calendar_notes_backup_2026_01_01_10_00_00.rtf").toPath(),
                "id,notes\n20260317,Parade in town\n20260401,Bank holiday trip\n".getBytes(StandardCharsets.UTF_8));

        click(activity, R.string.key_pref_settings_screen_notes_restore);
        // Two data lines give two restored notes.
        awaitMessage(app.getString(R.string.notes_restore_done, 2));
        assertEquals(2, notes().size());
    }

    @Test
    public void notesRestoreOfAnEmptyOrMissingBackupAddsNothing() throws Exception {
        SettingsActivity activity = open();
        // No backup folder exists yet, so the restore reports failure; the empty file below gets
        // the separate "empty" message instead.
        click(activity, R.string.key_pref_settings_screen_notes_restore);
        awaitMessage(app.getString(R.string.notes_restore_failed));

        File folder = new File(activity.getDefaultBackupPath());
        folder.mkdirs();
        Files.write(new File(folder, "calendar_notes_backup_2026_01_01_10_00_00.rtf").toPath(), new byte[0]);
        click(activity, R.string.key_pref_settings_screen_notes_restore);
        awaitMessage(app.getString(R.string.notes_restore_empty));
        assertEquals(0, notes().size());
    }

    @Test
    public void birthdayAndLogoutAreHiddenWhenSignedOut() {
        SettingsActivity activity = open();
        // Without a signed-in user these entries are absent from the list, not merely hidden.
        assertNull(entry(activity, R.string.key_pref_settings_screen_birthday));
        assertNull(entry(activity, R.string.key_pref_settings_screen_logout));
        assertNull(entry(activity, R.string.key_pref_settings_screen_region));
    }

    /**
     * Clicks a list item of the latest dialog, passing the position as both position and id, then
     * runs what the click posted.
     */
    private static void pickInLatestDialog(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    @Test
    public void languageAndThemeAreSavedAndTheMainScreenRestartsWithThem() {
        SettingsActivity activity = open();
        click(activity, R.string.key_pref_settings_screen_language);
        // Item 1 is Danish, stored as "da".
        pickInLatestDialog(1); // Dansk
        assertEquals("da", AppUtils.getString(app, "preferredLanguageKey"));
        Intent main = started(activity);
        assertEquals(SettingsActivity.MAIN_ACTIVITY, main.getComponent().getClassName());
        assertEquals("CHANGED_LANGUAGE", main.getStringExtra("MAIN_ACTIVITY_MESSAGE"));

        // light on a screen already drawn light: saved and restarted without the screen being recreated
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
        activity = open();
        click(activity, R.string.key_pref_settings_screen_theme);
        pickInLatestDialog(0); // light
        assertEquals("light", PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.key_pref_settings_screen_theme), ""));
        assertEquals("CHANGED_THEME", started(activity).getStringExtra("MAIN_ACTIVITY_MESSAGE"));
    }

    @Test
    public void appVersionIsCheckedThroughRemoteConfig() {
        // The same local FirebaseApp set-up as the remote-config tests, done only when no app
        // exists.
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(app, new com.google.firebase.FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build());
        }
        // The remote latest version code is 401, which makes the screen report a newer version.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.setRemoteValues(java.util.Collections.singletonMap("latest_app_version_code", "401"));
        try {
            SettingsActivity activity = open();
            click(activity, R.string.key_pref_settings_screen_app_version);
            // The check completes asynchronously, so the wait needs both the flag and the updated
            // summary.
            await(() -> !activity.isLatestVersion && app.getString(R.string.new_version_available).equals(String.valueOf(entry(activity, R.string.key_pref_settings_screen_app_version).getSummary())));
            assertEquals(app.getString(R.string.new_version_available), entry(activity, R.string.key_pref_settings_screen_app_version).getSummary().toString());
            assertNotNull(activity.updateDialog);
            assertTrue(activity.updateDialog.isShowing());
        } finally {
            // Reset in finally, so the remote value does not reach other tests even when an
            // assertion fails.
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.reset();
        }
    }

    @Test
    public void shareContactAndTheWebPagesLeaveTheApp() {
        SettingsActivity activity = open();
        click(activity, R.string.key_pref_settings_screen_share);
        Intent share = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share goes through a chooser that wraps a SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        click(activity, R.string.key_pref_settings_screen_contact_us);
        // Contact also goes through a chooser; the wrapped intent is a SENDTO mail whose subject
        // ends with the contact_us string.
        Intent mail = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(app.getString(R.string.contact_us)));

        click(activity, R.string.key_pref_settings_screen_terms_of_use);
        assertEquals(Intent.ACTION_VIEW, started(activity).getAction());
        click(activity, R.string.key_pref_settings_screen_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, started(activity).getAction());
    }

    @Test
    public void pressedEntriesAreLoggedAsEvents() {
        SettingsActivity activity = open();
        click(activity, R.string.key_pref_settings_screen_terms_of_use);
        com.google.firebase.analytics.FirebaseAnalytics analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(app);
        // lastIndexOf picks the most recent log of this event; its parameters are read at the same
        // index, so the two lists are expected to stay in step.
        int last = analytics.events.lastIndexOf("Pressed Terms Of Use");
        assertTrue(last >= 0);
        assertEquals("Settings", analytics.eventParams.get(last).getString("Category"));
    }

    @Test
    public void rateUsAndFeedbackOpenTheirDialogs() {
        SettingsActivity activity = open();
        click(activity, R.string.key_pref_settings_screen_rate_us);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogMessage().length() > 0);
        click(activity, R.string.key_pref_settings_screen_feedback);
        android.app.AlertDialog feedback = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(feedback.isShowing());
        assertEquals(app.getString(R.string.feedback_send), feedback.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    /** Signs in through the sign-in stand-in with a Google ID token for the given subject. */
    private static void signIn(String subject) {
        // The claims are URL-safe base64 without padding or line breaks, set between two fixed
        // parts to form a three-part token whose subject and email are derived from the given
        // name.
        String claims = android.util.Base64.encodeToString(("{\"sub\":\"" + subject + "\",\"email\":\"" + subject + "@mail.example\"}").getBytes(StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithCredential(com.google.firebase.auth.GoogleAuthProvider.getCredential("h." + claims + ".s", null));
    }

    @Test
    public void logoutSignsOutAndDropsTheSignedInEntries() {
        signIn("ann");
        // Months start at 0, so 4 is May; the birthday is stored as milliseconds so that the
        // birthday entry appears.
        AppUtils.putLong(app, "birthdayDataKey", new java.util.GregorianCalendar(1990, 4, 1).getTimeInMillis());
        SettingsActivity activity = open();
        assertNotNull(entry(activity, R.string.key_pref_settings_screen_birthday));

        click(activity, R.string.key_pref_settings_screen_logout);
        assertEquals(app.getString(R.string.logout_dialog_message), dialogMessage());
        pressInLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // Sign-out finishes asynchronously, and the entry disappears only once it is done.
        await(() -> entry(activity, R.string.key_pref_settings_screen_logout) == null);

        assertNull(com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser());
        assertNull(CalendarHelper.getBirthdayDate(app));
        assertNull(entry(activity, R.string.key_pref_settings_screen_birthday));
        assertNull(entry(activity, R.string.key_pref_settings_screen_logout));
    }

    /**
     * The settings screen once the store has answered and the user is back on it: the remove-ads
     * base asked for the purchase (the first check, before the store answered, fails).
     */
    private SettingsActivity openWithThePurchaseAsked() {
        // Cleared first, so a reminder dialog left by an earlier test cannot affect this screen.
        CalendarHelper.reminderDialog = null;
        org.robolectric.android.controller.ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup();
        idle();
        // A second resume makes the base check the purchase again; only that second check can
        // succeed.
        controller.pause().resume().postResume();
        idle();
        return controller.get();
    }

    @After
    public void adsUnknownAgain() {
        CalendarHelper.reminderDialog = null;
        // Static state outlives the activity, so it is put back to DUNNO for the next test.
        AdConfig.state = AdConfig.AdState.DUNNO;
    }

    @Test
    public void removeAdsStartsThePurchaseWhichTheStoreRefuses() {
        SettingsActivity activity = openWithThePurchaseAsked();
        // After the purchase check, the ad state is YES.
        assertEquals(AdConfig.AdState.YES, AdConfig.state);
        click(activity, R.string.key_pref_settings_screen_remove_ads);
        assertEquals("Play Billing is not available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused purchase leaves the entry enabled, so it can be pressed again.
        assertTrue(entry(activity, R.string.key_pref_settings_screen_remove_ads).isEnabled());
    }

    @Test
    public void restorePurchaseFindsNoneOnAnUnpaidAccount() {
        SettingsActivity activity = openWithThePurchaseAsked();
        click(activity, R.string.key_pref_settings_screen_restore_purchase);
        assertEquals(app.getString(R.string.no_purchase_to_restore), dialogMessage());
        // Finding no purchase leaves the ad state at YES.
        assertEquals(AdConfig.AdState.YES, AdConfig.state);
    }
}
