/*
 * Answers the affirmative button of the share question by building a plain-text ACTION_SEND intent
 * and handing it to the system chooser, with every string read from the context that
 * MainActivity.getDialogContext returns.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import b.l.b.b.f.k.o_2;
import com.velrobex.irelandcalendar.R;

/**
 * "Yes" of the share question: the system share sheet with the app's link.
 */
public class ShareDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ShareDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is resolved first so that the message, the value placed in it and the chooser title
        // all come from this one context.
        Context context = MainActivity.getDialogContext(activity);
        o_2.E(activity, "Share", "Shared the app from the main screen");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // share_message is a format string whose argument is the dynamic_link resource, so the
        // wording and that value can be changed separately.
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message, context.getString(R.string.dynamic_link)));
        // createChooser asks for a target every time instead of reusing a default app, and shows
        // share_dialog_title above the choices.
        activity.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_dialog_title)));
    }
}
