package calendar.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * The app's static helper (several areas add members here, each in its own block).
 */
public final class AppUtils {

    private AppUtils() {
    }

    // --- stores: values in the preferences file named after the package

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The String stored under the key, or null. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** The long stored under the key, or 0. */
    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    // --- core

    /** The number of pixels that {@code dp} density-independent pixels take on this screen. */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // --- notes

    /** A dialog listing the items; a tap hands its position to the listener and closes it. */
    public static void showListDialog(Context context, ArrayList<String> items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setItems(items.toArray(new String[0]), listener).show();
    }

    /** A confirm dialog with a yes and a no button. */
    public static void showConfirmDialog(Context context, String title, String message, String yes, String no,
            DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        CalendarUtil.showTwoButtonDialog(context, title, message, yes, no, yesListener, noListener);
    }

    // --- repo

    /**
     * The Chinese lunar date of the given day (Android's ICU ChineseCalendar); the lunar year is
     * given as the Gregorian year in which it begins.
     */
    public static com.velrobex.almanac.base.model.yunolunar.YunoLunar getLunarDate(Context context, java.util.Calendar calendar) {
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar();
        lunar.setTimeInMillis(calendar.getTimeInMillis());
        return new com.velrobex.almanac.base.model.yunolunar.YunoLunar(
                lunar.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) - 2637,
                lunar.get(android.icu.util.ChineseCalendar.MONTH) + 1,
                lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1,
                lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH));
    }

    // --- settings (reminders, notes backup)

    /** The drawable drawn at its own size on a bitmap (e.g. a notification's large icon). */
    public static android.graphics.Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A message dialog with a title and one button to close it. */
    public static void showMessageDialog(Context context, String title, String message) {
        CalendarUtil.showMessageDialog(context, title, message);
    }

    /**
     * Storage access for a notes backup in a picked folder: granted at once where the permission is
     * held or where shared storage needs none (Android 10 and later); otherwise it is asked for and
     * the answer comes through the base activities' permission results.
     */
    public static void requestStoragePermission(android.app.Activity activity, lib.permission.PermissionCallback callback) {
        String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (android.os.Build.VERSION.SDK_INT >= 29
                || androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
            return;
        }
        app.ui.base.PermissionHelper.INSTANCE.setActivity(activity);
        app.ui.base.PermissionHelper.INSTANCE.listener = (requestCode, permissions, grantResults) -> {
            if (requestCode != 3102) {
                return;
            }
            app.ui.base.PermissionHelper.INSTANCE.listener = null;
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        };
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission}, 3102);
    }

    // --- holidays: a short toast of a string resource
    public static void showToast(Context context, int resId) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    // --- screens

    /**
     * Asks for the fine-location permission: callback.onGranted() once it is granted (at once when it
     * already is), callback.onDenied() when it is refused.
     */
    public static void requestLocationPermission(android.app.Activity activity, lib.permission.PermissionCallback callback) {
        String permission = android.Manifest.permission.ACCESS_FINE_LOCATION;
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
            return;
        }
        final int requestCode = 9130;
        app.ui.base.PermissionHelper.INSTANCE.listener = (code, permissions, grantResults) -> {
            if (code == requestCode) {
                app.ui.base.PermissionHelper.INSTANCE.listener = null;
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        };
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Fades the view in over duration ms, starting after delay ms; the listener hears the end. */
    public static void fadeIn(android.view.View view, int delay, long duration, b.s.d.k.c listener) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setStartDelay(delay).setDuration(duration).withEndAction(listener::a).start();
    }

    /** The width of the activity's window in pixels. */
    public static int getWindowWidth(android.app.Activity activity) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    // --- start: the main screen's dialogs

    /** The reminder notice: yes opens the reminder settings (the listener decides), no closes it. */
    public static void showReminderDialog(Context context, com.support.dialog.DialogButtonListener listener) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(com.velrobex.irelandcalendar.R.string.reminder_dialog_intro_title)
                .setMessage(com.velrobex.irelandcalendar.R.string.reminder_dialog_intro_description)
                .setPositiveButton(com.velrobex.irelandcalendar.R.string.reminder_dialog_intro_yes, (dialog, which) -> listener.onPositive())
                .setNegativeButton(com.velrobex.irelandcalendar.R.string.reminder_dialog_intro_no, (dialog, which) -> listener.onNegative())
                .show();
    }

    /** A yes/no dialog from string resources; a null listener just closes it. */
    public static void showYesNoDialog(Context context, int title, int message, int yes, int no,
                          DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, yesListener)
                .setNegativeButton(no, noListener)
                .show();
    }

    // --- home

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
