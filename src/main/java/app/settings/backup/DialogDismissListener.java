/*
 * When the dialog closes, asks the drawer header and the settings birthday label to refresh by
 * posting two EventBus events.
 */
package app.settings.backup;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenBirthdayEvent;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final SettingsActivity settingsActivity;

    public DialogDismissListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posted as sticky so a subscriber that registers after the dismissal still receives this
        // event.
        EventBus.getDefault().postSticky(new UpdateDrawerHeaderEvent());

        //Refresh Birthday label
        EventBus.getDefault().post(new UpdateSettingsScreenBirthdayEvent());
    }

}
