/*
 * Handles the outcome of the rating dialog: a low rating sends a feedback message built from
 * string resources and the settings screen's stored user and app info, a high rating goes to
 * RatingDialog.openPlayStore, and every outcome, including cancel and decline, passes a
 * description string to o_2.E.
 */
package app.settings.backup;

import android.content.Context;

import b.l.b.b.f.k.o_2;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import com.support.feedback.mail.FeedbackMailer;
import com.support.rating.dialog.RatingDialog;

public class RatingListener implements com.support.rating.dialog.RatingListener {

    public final SettingsActivity settingsActivity;

    public RatingListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onLowRating(final int rating) {
        // The text embeds the star count, for example "Rated 2 stars. Requesting for feedback."
        // Which ratings count as low is decided by the rating dialog library, not here.
        o_2.E(settingsActivity, "Rating", "Rated " + String.valueOf(rating) + " stars. Requesting for feedback.");
        Context context = SettingsActivity.k2(settingsActivity);
        String apiKey = settingsActivity.getString(R.string.sparkpost_api_key);
        String senderEmail = settingsActivity.getString(R.string.sparkpost_sender_email);
        String senderName = settingsActivity.getString(R.string.app_name) + " User";
        String recipientEmail = settingsActivity.getString(R.string.sparkpost_recipient_email);
        FeedbackMailer.sendFeedback(context, apiKey, senderEmail, senderName, recipientEmail, rating,
                settingsActivity.feedbackUserInfo, settingsActivity.feedbackAppInfo);
    }

    @Override
    public void onHighRating(final int rating) {
        RatingDialog.openPlayStore(SettingsActivity.j2(settingsActivity));
        // For high ratings the store is opened before the description is passed on.
        o_2.E(settingsActivity, "Rating", "Rated " + String.valueOf(rating) + " stars. Navigating to Play Store.");
    }

    @Override
    public void onCancel() {
        o_2.E(settingsActivity, "Rating", "Cancel");
    }

    @Override
    public void onNoThanks() {
        o_2.E(settingsActivity, "Rating","No, thanks");
    }

}
