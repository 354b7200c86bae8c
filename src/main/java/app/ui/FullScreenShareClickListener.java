/*
 * Click handler for the full screen image share button. It builds a plain text send intent and
 * shows it through a chooser whose title comes from a string resource.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import b.l.b.b.f.k.o_2;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.activity.FullScreenImageActivity;

public final class FullScreenShareClickListener implements View.OnClickListener {
    public final FullScreenImageActivity activity;

    public FullScreenShareClickListener(final FullScreenImageActivity activity) {
        this.activity = activity;
    }

    // Logs the share event, then opens the system share chooser with the share message.
    @Override
    public void onClick(final View view) {
        o_2.E(activity, "FullScreenImage Share", "Event: FullScreenImage Share");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The dynamic_link string is inserted as the first format argument of share_message to
        // form the shared text.
        intent.putExtra("android.intent.extra.TEXT",
                activity.getString(R.string.share_message, activity.getString(R.string.dynamic_link)));
        // Wrapping the intent in a chooser shows the system app picker each time instead of going
        // straight to a default app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_dialog_title)));
    }
}
