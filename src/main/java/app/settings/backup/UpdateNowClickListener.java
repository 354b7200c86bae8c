/*
 * Handles the update prompt's accept button: it passes a click description to o_2.E and then calls
 * CalendarUtil.openPlayStoreApp with a context from SettingsActivity.p2.
 */
package app.settings.backup;

import android.content.DialogInterface;

import b.l.b.b.f.k.o_2;

import calendar.util.CalendarUtil;

import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

public class UpdateNowClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity settingsActivity;

    public UpdateNowClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        o_2.E(settingsActivity, "Update App", "Clicked on Update at Settings Screen");
        CalendarUtil.openPlayStoreApp(SettingsActivity.p2(settingsActivity));
    }

}
