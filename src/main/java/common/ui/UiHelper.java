package common.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import app.ui.base.PermissionHelper;
import calendar.util.CalendarUtil;
import lib.permission.PermissionCallback;

/**
 * Dialogs and permission requests of the settings screens.
 */
public final class UiHelper {

    public static final int REQUEST_CALENDAR_PERMISSION = 3101;

    private UiHelper() {
    }

    /** A confirm dialog from string resources: title, message, yes and no buttons. */
    public static void showConfirmDialog(Context context, int titleResId, int messageResId, int yesResId, int noResId,
                                         DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        CalendarUtil.showTwoButtonDialog(context, context.getString(titleResId), context.getString(messageResId),
                context.getString(yesResId), context.getString(noResId), yesListener, noListener);
    }

    /**
     * Asks for READ_CALENDAR; the answer reaches the callback through the permission results the
     * base activities forward (PermissionHelper).
     */
    public static void requestCalendarPermission(Activity activity, PermissionCallback callback) {
        PermissionHelper.INSTANCE.setActivity(activity);
        PermissionHelper.INSTANCE.listener = (requestCode, permissions, grantResults) -> {
            if (requestCode != REQUEST_CALENDAR_PERMISSION) {
                return;
            }
            PermissionHelper.INSTANCE.listener = null;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        };
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR}, REQUEST_CALENDAR_PERMISSION);
    }
}
