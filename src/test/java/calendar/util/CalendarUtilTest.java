package calendar.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {
    private final Context context = ApplicationProvider.getApplicationContext();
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
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build());
        }
    }

    @After
    public void reset() {
        FirebaseRemoteConfig.reset();
    }

    private void fetch(boolean force) {
        CalendarUtil.fetchCalendarData(context, callback, force);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerRemoteVersionIsReportedAgainstTheBundledData() {
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("calendar_data_version", "_v2"));
        fetch(false);
        assertEquals(List.of("start", "update ->_v2"), calls);
        assertEquals("_v2", CalendarUtil.getCalendarDataVersion(context));

        calls.clear();
        context.getSharedPreferences(context.getPackageName(), 0).edit()
                .putString("DOWNLOADED_CALENDAR_DATA_VERSION_KEY", "_v2").commit();
        fetch(false); // checked within the hour: compared with the stored cloud version, no fetch
        assertEquals(List.of("upToDate _v2"), calls);
    }

    @Test
    public void failedFetchReportsTheErrorAndTheStoredVersion() {
        FirebaseRemoteConfig.setFetchFailure(new IOException("host down"));
        fetch(true);
        assertEquals(List.of("start", "error host down", "upToDate _v1"), calls);
    }

    @Test
    public void yearRangeIsTheFirstRunOfDownloadedYearFolders() {
        // (the bundled-assets branch lists the asset root, which Robolectric answers with nested paths)
        new File(context.getFilesDir(), "calendar_data/26").mkdirs();
        new File(context.getFilesDir(), "calendar_data/27").mkdirs();
        new File(context.getFilesDir(), "calendar_data/29").mkdirs();
        assertArrayEquals(new int[] {2026, 2027}, CalendarUtil.getCalendarYearBounds(context));
    }
}
