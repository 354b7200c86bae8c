/*
 * Schedules a subscription to a push reminder topic whose name is built from the device's current
 * UTC hour offset plus a given hour offset. The new name is compared with the last topic saved in
 * preferences. Only when no topic was saved or the name differs, it enqueues a one-time worker
 * that needs a network connection and carries both the new and the previous topic names. That
 * worker replaces any pending one under the same unique name.
 */
package app.reminder

import android.content.Context
import android.text.TextUtils
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker
import logging.Logger
import prefs.PrefUtils
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object ReminderTopicSubscriber {

    @JvmStatic
    fun subscribeReminderTopic(hourOffset: Int, context: Context) {
        val lastReminderTopic: String =
            PrefUtils.getString(context, "LastSubscribedReminderFcmTopicNameData")
        // getOffset returns milliseconds, including daylight saving at the current time. Integer
        // division by 3600000 keeps whole hours and truncates toward zero, so +5:30 becomes 5.
        val localOffset = TimeZone.getDefault().getOffset(Date().time) / 3600000
        // For example, a local offset of 1 and an hourOffset of 9 give reminder-android-2.
        val reminderSubscriptionTopic = "reminder-android-${localOffset + hourOffset - 8}"
        Logger.log("reminder notification topic: $reminderSubscriptionTopic")

        // only subscribe again if the topic changes
        if (TextUtils.isEmpty(lastReminderTopic) || (!TextUtils.isEmpty(lastReminderTopic) && reminderSubscriptionTopic != lastReminderTopic)) {
            // schedule a work for the request to subscribe reminder notification
            val subscribeReminderTopicWorker = OneTimeWorkRequestBuilder<SubscribePushNotificationReminderTopicWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    Data.Builder()
                        .putString("topic", reminderSubscriptionTopic)
                        .putString("prev_topic", lastReminderTopic)
                        .build()
                )
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                .build()

            // enqueue new request, always unique, replace existing ones
            WorkManager.getInstance(context)
                .beginUniqueWork("SubscribePushNotificationReminderTopicWorker", ExistingWorkPolicy.REPLACE, subscribeReminderTopicWorker)
                .enqueue()
        }
    }

}
