/*
 * Tracks launches and prompt state for a rating request in a private preference file, and shows a
 * star dialog whose buttons update that state and pass the choice to the config's listener. The
 * constructor is meant to run once per launch: it reads the stored values into the public fields
 * and writes the raised launch count back. Rate and No thanks set never-ask-again for good, while
 * Later resets the count and stamps the later date. openPlayStore does not touch this state.
 */
package com.support.rating.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;

import com.velrobex.irelandcalendar.R;

import java.util.Date;

/**
 * The app-rating prompt. Each construction counts one launch; the install date, the launch count,
 * the "later" date and "never ask again" are kept in preferences. The caller decides from these
 * fields when the dialog is due and shows it with showDialog.
 */
public class RatingDialog {

    /**
     * Every key read or written below lives in this one preference file.
     */
    static final String PREFS = "rating_dialog";

    public final Context context;
    public final RatingConfig config;
    public boolean neverAskAgain;
    public int launchCount;
    public Date installDate;
    public Date askLaterDate;

    public RatingDialog(Context context, RatingConfig config) {
        this.context = context;
        this.config = config;
        SharedPreferences prefs = prefs(context);
        long now = System.currentTimeMillis();
        // Written only the first time, so later constructions keep the first install time.
        if (!prefs.contains("installDate")) {
            prefs.edit().putLong("installDate", now).apply();
        }
        neverAskAgain = prefs.getBoolean("neverAskAgain", false);
        // Stored count plus one, so the first construction yields 1.
        launchCount = prefs.getInt("launchCount", 0) + 1;
        installDate = new Date(prefs.getLong("installDate", now));
        // With no "later" yet this is the 0L epoch date, so days since it come out very large.
        askLaterDate = new Date(prefs.getLong("askLaterDate", 0L));
        prefs.edit().putInt("launchCount", launchCount).apply();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The lambdas use this parameter as context, while setNeverAskAgain writes through the field.
     */
    public void showDialog(Context context) {
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        new AlertDialog.Builder(context)
                .setTitle(R.string.rating_dialog_title)
                .setMessage(R.string.rating_dialog_message)
                .setView(ratingBar)
                .setPositiveButton(R.string.rating_dialog_rate, (dialog, which) -> {
                    // With step size 1 the rating is whole; for a threshold of 4, four stars call
                    // onHighRating(4) and three call onLowRating(3), and an untouched bar gives 0.
                    int rating = Math.round(ratingBar.getRating());
                    // Any rating ends prompting before the listener runs, whatever the stars.
                    setNeverAskAgain();
                    if (rating >= config.highRatingThreshold) {
                        config.listener.onHighRating(rating);
                    } else {
                        config.listener.onLowRating(rating);
                    }
                })
                .setNeutralButton(R.string.rating_dialog_later, (dialog, which) -> {
                    // Asked again once the days have passed and the launches are counted anew.
                    askLaterDate = new Date();
                    // The count is reset in memory and in preferences; the install date stays.
                    launchCount = 0;
                    prefs(context).edit().putLong("askLaterDate", askLaterDate.getTime()).putInt("launchCount", 0).apply();
                    // Later reports onCancel, the same callback as dismissing the dialog.
                    config.listener.onCancel();
                })
                .setNegativeButton(R.string.rating_dialog_no_thanks, (dialog, which) -> {
                    setNeverAskAgain();
                    config.listener.onNoThanks();
                })
                .setOnCancelListener(dialog -> config.listener.onCancel())
                .show();
    }

    /**
     * Stored at once, so the next construction reads neverAskAgain as true.
     */
    void setNeverAskAgain() {
        neverAskAgain = true;
        prefs(context).edit().putBoolean("neverAskAgain", true).apply();
    }

    /** The app's store page: the store app, else its web page. */
    public static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        // The store app's scheme is tried first; NEW_TASK lets this start from a non-activity
        // context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Used when no app handles the store scheme.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
