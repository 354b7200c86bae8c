package com.velrobex.yunocalendar.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Records the reminder push topic once its subscription has gone through, so the main screen
 * subscribes again only when the topic changes (and unsubscribes this one then).
 */
public class TopicSubscribeListener implements OnCompleteListener<Void> {

    public final Context context;
    public final String topic;

    public TopicSubscribeListener(Context context, String topic) {
        this.context = context;
        this.topic = topic;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            calendar.util.AppUtils.putString(context, "LastSubscribedReminderFcmTopicNameData", topic);
        }
    }
}
