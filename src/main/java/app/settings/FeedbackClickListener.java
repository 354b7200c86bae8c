/*
 * Sends user feedback through FeedbackMailer when its preference is tapped. The mail credentials
 * and the sender and recipient addresses come from string resources, and the sender name is the
 * app name plus " User". The activity's own feedback listener and app info are passed to the
 * mailer along with them.
 */
package app.settings;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.preference.Preference;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.analytics.AnalyticsLogger;
import com.support.feedback.mail.FeedbackCallback;
import com.support.feedback.mail.FeedbackMailer;

public class FeedbackClickListener implements Preference.OnPreferenceClickListener{
    public final SettingsFragment owner;

    public FeedbackClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The cast requires the owner's activity to be a SettingsActivity, which also supplies the
        // context, the listener and the app info.
        SettingsActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "Settings", "Pressed Feedback");
        Context context = activity.context;
        String apiKey = activity.getString(R.string.sparkpost_api_key);
        String senderEmail = activity.getString(R.string.sparkpost_sender_email);
        // For an app named "Foo", the sender name becomes "Foo User".
        String senderName = activity.getString(R.string.app_name) + " User";
        String recipientEmail = activity.getString(R.string.sparkpost_recipient_email);
        FeedbackCallback feedbackListener = activity.feedbackListener;
        ProgressDialog progressDialog = activity.progressDialog;
        FeedbackMailer.sendFeedback(context, apiKey, senderEmail, senderName, recipientEmail, 0, feedbackListener, activity.feedbackAppInfo);
        return true;
    }
}
