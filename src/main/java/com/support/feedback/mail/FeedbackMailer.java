/*
 * Collects feedback text and an optional reply address in a dialog, then either posts a JSON mail
 * request or hands the text to a mail app. sendFeedback builds the form and subject, and its send
 * button passes them to send, which makes the network call on a new thread and reports back on the
 * main thread. Whether the trimmed address is empty decides both the analytics event and which
 * callback pair, anonymous or not, is used. Nothing is kept between calls; the base URL is read
 * again on each send.
 */
package com.support.feedback.mail;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrobex.irelandcalendar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks for the user's feedback after a low rating and mails it through the mail API's
 * transmissions endpoint ({@code POST {mail_api_url}api/v1/transmissions}, the key in the
 * Authorization header). With an address given the mail is sent with it as reply-to (not
 * anonymous), without one anonymously; "Mail app" hands the text to the device's mail app.
 */
public final class FeedbackMailer {

    /**
     * Static helpers only; no instances.
     */
    private FeedbackMailer() {
    }

    /**
     * Builds views and shows an AlertDialog directly, so it has to be called on the main thread;
     * rating only feeds the subject and the analytics events.
     */
    public static void sendFeedback(Context context, String apiKey, String senderEmail, String senderName,
                                    String recipientEmail, int rating, FeedbackCallback callback,
                                    FirebaseAnalytics analytics) {
        EditText messageInput = new EditText(context);
        messageInput.setHint(R.string.feedback_message_hint);
        messageInput.setMinLines(3);
        EditText emailInput = new EditText(context);
        emailInput.setHint(R.string.feedback_email_hint);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(messageInput);
        form.addView(emailInput);
        // The subject is fixed when the dialog opens and is shared by the send and mail-app paths.
        String subject = context.getString(R.string.feedback_subject, context.getString(R.string.app_name), rating);
        new AlertDialog.Builder(context)
                .setTitle(R.string.feedback_title)
                .setView(form)
                .setPositiveButton(R.string.feedback_send, (dialog, which) -> {
                    String message = messageInput.getText().toString();
                    // Trimming makes an input of only spaces count as empty, so such feedback goes
                    // out anonymously.
                    String email = emailInput.getText().toString().trim();
                    // The event is logged before sending, so it is recorded even if the request
                    // later fails.
                    log(analytics, TextUtils.isEmpty(email) ? "feedback_anonymous" : "feedback_with_email", rating);
                    send(mailApiUrl(context), apiKey, senderEmail, senderName, recipientEmail, subject, message, email, callback);
                })
                .setNeutralButton(R.string.feedback_mail_app, (dialog, which) -> {
                    // Only the message goes to the mail app, not the typed address; the event and
                    // onEmailClientOpened fire only once an activity accepted the intent.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipientEmail));
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, messageInput.getText().toString());
                    try {
                        context.startActivity(intent);
                        log(analytics, "feedback_mail_app", rating);
                        callback.onEmailClientOpened();
                    } catch (ActivityNotFoundException e) {
                        // With no app able to take the intent, this goes to onError, the
                        // non-anonymous error path, whatever the address field holds.
                        callback.onError(e);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The mail API's base URL: the setting "mail_api_url", else the string resource of that name. */
    static String mailApiUrl(Context context) {
        // A stored value wins even when it is empty; the resource is used only when the key is
        // absent.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("mail_api_url", context.getString(R.string.mail_api_url));
    }

    /**
     * A null analytics instance simply means nothing is logged.
     */
    private static void log(FirebaseAnalytics analytics, String event, int rating) {
        if (analytics != null) {
            Bundle params = new Bundle();
            params.putInt("rating", rating);
            analytics.logEvent(event, params);
        }
    }

    /** Posts the mail off the main thread; the callback runs on the main thread. */
    static void send(String baseUrl, String apiKey, String senderEmail, String senderName, String recipientEmail,
                     String subject, String message, String replyTo, FeedbackCallback callback) {
        // Bound to the main looper, so the posted callbacks run on the UI thread although the work
        // runs on the worker thread.
        Handler main = new Handler(Looper.getMainLooper());
        // Computed once before the thread starts; both null and "" count as anonymous.
        boolean anonymous = TextUtils.isEmpty(replyTo);
        new Thread(() -> {
            try {
                JSONObject content = new JSONObject()
                        .put("from", new JSONObject().put("email", senderEmail).put("name", senderName))
                        .put("subject", subject)
                        .put("text", message);
                // reply_to is added only when an address was typed.
                if (!anonymous) {
                    content.put("reply_to", replyTo);
                }
                JSONObject body = new JSONObject()
                        .put("content", content)
                        .put("recipients", new JSONArray().put(new JSONObject().put("address", recipientEmail)));
                // The path is appended as is, so baseUrl must end with a slash; the key goes into
                // the Authorization header without any scheme prefix.
                Request request = new Request.Builder()
                        .url(baseUrl + "api/v1/transmissions")
                        .header("Authorization", apiKey)
                        .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                        .build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    // The body is read before the status check so its text can go into the error
                    // message.
                    String text = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException, caught below, so it takes the
                        // same path as network failures.
                        throw new IOException("HTTP " + response.code() + ": " + text);
                    }
                    // A 2xx reply without results.id throws here and is reported through the error
                    // callbacks.
                    String id = new JSONObject(text).getJSONObject("results").getString("id");
                    main.post(() -> {
                        if (anonymous) {
                            callback.onAnonymousSuccess();
                        } else {
                            callback.onNonAnonymousSuccess(id);
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure (network, status, JSON) ends here; anonymous sends go to
                // onAnonymousError, the rest to onError.
                main.post(() -> {
                    if (anonymous) {
                        callback.onAnonymousError(e);
                    } else {
                        callback.onError(e);
                    }
                });
            }
        }).start();
    }
}
