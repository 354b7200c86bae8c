/*
 * Tests RatingDialog's launch counting and its low-rating feedback path against a local mail API
 * host whose URL is stored in default shared preferences under "mail_api_url". prompt() builds the
 * dialog with RatingConfig(5, 8, 5, listener), and its listener maps each outcome to a string in
 * outcome. A rating under 5 goes to FeedbackMailer, whose result arrives off the main thread, so
 * both tests poll for up to five seconds while idling the looper.
 */
package com.support.rating.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.support.feedback.mail.FeedbackCallback;
import com.support.feedback.mail.FeedbackMailer;
import com.velrobex.irelandcalendar.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import standin.mail.MailApiHost;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /**
     * Gives each mail host a new directory, which JUnit deletes after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Strings from the listener and the feedback callback, compared as a whole list.
     */
    private final List<String> outcome = new ArrayList<>();

    /** The main screen's rating prompt: 5 days, 8 launches, only 5 stars go to the store. */
    private RatingDialog prompt(Activity activity) {
        return new RatingDialog(activity, new RatingConfig(5, 8, 5, new RatingListener() {
            @Override
            public void onLowRating(int rating) {
                // Sends with the API key, sender and recipient from resources under the name
                // "Calendar User"; the last argument is passed as null.
                FeedbackMailer.sendFeedback(activity, activity.getString(R.string.sparkpost_api_key),
                        activity.getString(R.string.sparkpost_sender_email), "Calendar User",
                        activity.getString(R.string.sparkpost_recipient_email), rating, new FeedbackCallback() {
                            @Override public void onEmailClientOpened() { outcome.add("mail app"); }
                            @Override public void onAnonymousError(Throwable error) { outcome.add("anonymous error"); }
                            @Override public void onNonAnonymousSuccess(String id) { outcome.add("sent " + id); }
                            @Override public void onAnonymousSuccess() { outcome.add("sent anonymously"); }
                            @Override public void onError(Throwable error) { outcome.add("error " + error.getMessage()); }
                        }, null);
            }

            @Override public void onHighRating(int rating) { outcome.add("store"); }
            @Override public void onCancel() { outcome.add("later"); }
            @Override public void onNoThanks() { outcome.add("no thanks"); }
        }));
    }

    @Test
    public void launchesAreCountedAndALowRatingMailsTheFeedback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first construction only counts a launch, so the second instance reads launchCount 2.
        prompt(activity);
        RatingDialog dialog = prompt(activity);
        assertEquals(2, dialog.launchCount);
        assertFalse(dialog.neverAskAgain);

        try (MailApiHost host = new MailApiHost(activity.getString(R.string.sparkpost_api_key), folder.newFolder())) {
            // The URL is stored before the dialog is shown, so the mail request reaches the local
            // host, which records it in sentMails.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("mail_api_url", host.baseUrl()).commit();
            dialog.showDialog(activity);
            AlertDialog rating = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ((RatingBar) shadowOf(rating).getView()).setRating(2);
            // Two stars is below the threshold of 5, so the positive click goes to onLowRating and
            // opens the feedback form.
            rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            AlertDialog feedback = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // Child 0 of the form takes the message and child 1 the reply address; they come back
            // as "text" and "reply_to" in the sent mail.
            LinearLayout form = (LinearLayout) shadowOf(feedback).getView();
            ((EditText) form.getChildAt(0)).setText("Please add school holidays");
            ((EditText) form.getChildAt(1)).setText("me@mail.example");
            feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The send finishes off the main thread; the loop sleeps 20 ms between looper idles
            // until a callback records an outcome.
            long end = System.currentTimeMillis() + 5000;
            while (outcome.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of("sent 000001"), outcome);
            JSONObject content = host.sentMails().get(0).getJSONObject("content");
            assertEquals("me@mail.example", content.getString("reply_to"));
            // The subject carries the chosen rating, so 2 stars gives "(2 stars)".
            assertEquals("Ireland Calendar feedback (2 stars)", content.getString("subject"));
            assertEquals("Please add school holidays", content.getString("text"));
        }
        // A new instance reads neverAskAgain as true after the feedback was sent, so the flag is
        // stored rather than held only in the earlier instance.
        assertTrue(prompt(activity).neverAskAgain);
    }

    @Test
    public void wrongKeyReportsTheAnonymousFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The host expects a different key from the one in resources, so the request is rejected.
        try (MailApiHost host = new MailApiHost("another-key", folder.newFolder())) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("mail_api_url", host.baseUrl()).commit();
            // Calls onLowRating(1) directly, skipping the rating dialog, to reach the feedback
            // form.
            prompt(activity).config.listener.onLowRating(1);
            AlertDialog feedback = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // The form is sent blank; the expected result is onAnonymousError, with nothing
            // recorded by the host.
            feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            long end = System.currentTimeMillis() + 5000;
            while (outcome.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of("anonymous error"), outcome);
            assertTrue(host.sentMails().isEmpty());
        }
    }
}
