package calendar.util;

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

import app.core.calendar.di.component.generated.InjectedTestApplication;
import app.billing.purchase.CalendarHelper;
import app.ui.base.BaseActivity;

import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = InjectedTestApplication.class)
public class CalendarUtilTest {

    /** A screen's confirm dialog (BaseActivity.showConfirmDialog) is built by CalendarUtil. */
    @Test
    public void screenConfirmDialogShowsTextAndRunsYesListener() {
        Intent intent = new Intent().putExtra("additional_info_data", new RegionAdditionalInfo("Ireland", new ArrayList<>()).toJson());
        BaseActivity<?, ?> activity = Robolectric.buildActivity(RegionAdditionalInfoBrateTixActivity.class, intent).setup().get();
        List<Integer> clicked = new ArrayList<>();

        activity.showConfirmDialog("Delete note", "Delete this note?", (dialog, which) -> clicked.add(which));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Delete this note?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicked);
    }

    /** Versions compare by number: _v10 is newer than _v9; with nothing downloaded the bundled _v1 is the base. */
    @Test
    public void remoteVersionIsComparedWithDownloadedOrBundledData() {
        Context context = ApplicationProvider.getApplicationContext();
        List<String> answers = new ArrayList<>();
        DataUpdateCallback callback = new DataUpdateCallback() {
            public void onStart() {
            }

            public void onUpdateAvailable(String currentVersion, String availableVersion, long lastCheckTime) {
                answers.add("update " + currentVersion + "->" + availableVersion);
            }

            public void onUpToDate(String currentVersion, long lastCheckTime) {
                answers.add("up to date " + currentVersion);
            }

            public void onError(String message) {
            }
        };

        CalendarUtil.checkRemoteVersion("_v2", context, callback);
        CalendarHelper.savePreferenceString(context, "DOWNLOADED_CALENDAR_DATA_VERSION_KEY", "_v10");
        CalendarUtil.checkRemoteVersion("_v9", context, callback);
        CalendarUtil.checkRemoteVersion("_v11", context, callback);

        assertEquals(List.of("update ->_v2", "up to date _v10", "update _v10->_v11"), answers);
    }
}
