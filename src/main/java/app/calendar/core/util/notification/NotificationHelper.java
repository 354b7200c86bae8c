package app.calendar.core.util.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.velrobex.irelandcalendar.R;

/**
 * Posts the reminder notifications (festivals, holidays, lunar days) and the birthday
 * notification, each on its own channel. A tap opens the app.
 */
public class NotificationHelper {

    public static final String CHANNEL_REMINDERS = "reminders";
    public static final String CHANNEL_BIRTHDAY = "birthday";

    public final Context context;
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_REMINDERS,
                    context.getString(R.string.notification_channel_reminders), NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_BIRTHDAY,
                    context.getString(R.string.notification_channel_birthday), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * A reminder of a day: imageResID is the festival's picture (0 for none), dateIdentifier the
     * day as yyyyMMdd, uniqueIdentifier the notification id (the same day and festival replace
     * their earlier notification).
     */
    public void showReminder(String title, String message, int imageResID, String dateIdentifier, int uniqueIdentifier) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_REMINDERS)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSubText(dateIdentifier)
                .setAutoCancel(true)
                .setContentIntent(openApp(uniqueIdentifier, null));
        if (imageResID != 0) {
            builder.setLargeIcon(android.graphics.BitmapFactory.decodeResource(context.getResources(), imageResID));
        }
        manager.notify(uniqueIdentifier, builder.build());
    }

    /**
     * The birthday greeting; a tap opens the app with the message (and the image and web page
     * when given), which the main screen shows as a dialog.
     */
    public void showBirthday(String title, String message, String imageUrl, String websiteUrl, Bitmap icon, int uniqueIdentifier) {
        Intent extras = new Intent();
        extras.putExtra("title", title);
        extras.putExtra("body", message);
        if (!TextUtils.isEmpty(imageUrl)) {
            extras.putExtra("imageUrl", imageUrl);
        }
        if (!TextUtils.isEmpty(websiteUrl)) {
            extras.putExtra("websiteUrl", websiteUrl);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_BIRTHDAY)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(icon)
                .setAutoCancel(true)
                .setContentIntent(openApp(uniqueIdentifier, extras));
        manager.notify(uniqueIdentifier, builder.build());
    }

    /** Opens the app's launcher screen, or nothing when the app has none. */
    PendingIntent openApp(int requestCode, Intent extras) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return null;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
