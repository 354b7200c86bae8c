package com.velrobex.yunocalendar.job

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Moves the device to the reminder push topic given as "topic": leaves "prev_topic" (when there
 * is one), joins the new one and records it, as the View generation's main screen does at start.
 * A failed subscription is retried by WorkManager.
 */
class SubscribePushNotificationReminderTopicWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val topic = inputData.getString("topic") ?: return Result.failure()
        val previousTopic = inputData.getString("prev_topic")
        return try {
            if (!TextUtils.isEmpty(previousTopic)) Tasks.await(FirebaseMessaging.getInstance().unsubscribeFromTopic(previousTopic!!))
            Tasks.await(FirebaseMessaging.getInstance().subscribeToTopic(topic))
            calendar.util.AppUtils.putString(applicationContext, "LastSubscribedReminderFcmTopicNameData", topic)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
