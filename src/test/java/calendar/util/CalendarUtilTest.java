/*
 * Tests CalendarUtil's check of the calendar data version against FirebaseRemoteConfig. Each case
 * is set up through setRemoteValues or setFetchFailure and undone by reset after the test. The
 * callback records every call as a string in calls, so the tests compare the exact sequence of
 * callbacks. It also checks the year range taken from downloaded year folders and the confirm
 * dialog that BaseActivity shows through CalendarUtil.
 */
package calendar.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.test.core.app.ApplicationProvider;

import app.ui.base.BaseActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Callback calls in arrival order, for example "start", then "update ->_v2" when the current
     * version string is empty.
     */
    private final List<String> calls = new ArrayList<>();
    private final DataUpdateCallback callback = new DataUpdateCallback() {
        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onUpdateAvailable(String currentVersion, String availableVersion, long lastCheckTime) {
            calls.add("update " + currentVersion + "->" + availableVersion);
        }

        @Override
        public void onUpToDate(String currentVersion, long lastCheckTime) {
            calls.add("upToDate " + currentVersion);
        }

        @Override
        public void onError(String message) {
            calls.add("error " + message);
        }
    };

    @Before
    public void firebase() {
        // The default FirebaseApp is created once per process; initializing it again with the same
        // name would throw.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build());
        }
    }

    @After
    public void reset() {
        // Clears the remote values and the fetch failure so they do not reach the next test.
        FirebaseRemoteConfig.reset();
    }

    private void fetch(boolean force) {
        // Idling delivers the callbacks that the fetch posts to the main looper.
        CalendarUtil.fetchCalendarData(context, callback, force);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerRemoteVersionIsReportedAgainstTheBundledData() {
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("calendar_data_version", "_v2"));
        fetch(false);
        // A fresh fetch reports start and then the update; afterwards getCalendarDataVersion
        // returns the remote "_v2".
        assertEquals(List.of("start", "update ->_v2"), calls);
        assertEquals("_v2", CalendarUtil.getCalendarDataVersion(context));

        calls.clear();
        // Stores "_v2" as the downloaded version. The unforced check that follows records no
        // "start", so no fetch begins, and it reports up to date against the stored version.
        context.getSharedPreferences(context.getPackageName(), 0).edit()
                .putString("DOWNLOADED_CALENDAR_DATA_VERSION_KEY", "_v2").commit();
        fetch(false); // checked within the hour: compared with the stored cloud version, no fetch
        assertEquals(List.of("upToDate _v2"), calls);
    }

    @Test
    public void failedFetchReportsTheErrorAndTheStoredVersion() {
        FirebaseRemoteConfig.setFetchFailure(new IOException("host down"));
        // A forced fetch that fails passes the exception message to onError, then reports the
        // stored "_v1" as up to date.
        fetch(true);
        assertEquals(List.of("start", "error host down", "upToDate _v1"), calls);
    }

    @Test
    public void yearRangeIsTheFirstRunOfDownloadedYearFolders() {
        // (the bundled-assets branch lists the asset root, which Robolectric answers with nested paths)
        new File(context.getFilesDir(), "calendar_data/26").mkdirs();
        // Folders 26, 27 and 29 give years 2026 and 2027: the missing 28 ends the run, so 29 is
        // not counted.
        new File(context.getFilesDir(), "calendar_data/27").mkdirs();
        new File(context.getFilesDir(), "calendar_data/29").mkdirs();
        assertArrayEquals(new int[] {2026, 2027}, CalendarUtil.getCalendarYearBounds(context));
    }

    /** A screen's confirm dialog (BaseActivity.showConfirmDialog) is built by CalendarUtil. */
    @Test
    public void screenConfirmDialogShowsTextAndRunsYesListener() {
        // The activity is started with its additional-info JSON extra, built here from a region
        // with an empty list.
        Intent intent = new Intent().putExtra("additional_info_data", new RegionAdditionalInfo("Ireland", new ArrayList<>()).toJson());
        BaseActivity<?, ?> activity = Robolectric.buildActivity(RegionAdditionalInfoBrateTixActivity.class, intent).setup().get();
        List<Integer> clicked = new ArrayList<>();

        activity.showConfirmDialog("Delete note", "Delete this note?", (dialog, which) -> clicked.add(which));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Delete this note?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Clicking the positive button calls the given listener with BUTTON_POSITIVE as which, and
        // the listener records it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicked);
    }
}
