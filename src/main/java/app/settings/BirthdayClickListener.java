/*
 * Handles a tap on the birthday entry in settings. It takes the host fragment's activity, calls
 * b.l.b.b.f.k.o_2.E with it and two labels, then opens the birthday dialog through
 * BirthdaySummaryHelper, with a DialogDismissListener built from that same activity.
 */
package app.settings;

import androidx.preference.Preference;

import calendar.birthday.BirthdaySummaryHelper;

import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import app.settings.backup.DialogDismissListener;

public class BirthdayClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment host;

    public BirthdayClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Throws ClassCastException unless host.getActivity() yields a SettingsActivity. The tap is
        // recorded before the dialog opens.
        SettingsActivity activity = (SettingsActivity) BirthdayClickListener.this.host.getActivity();
        b.l.b.b.f.k.o_2.E(activity,"Settings","Birthday Button Clicked");

        // The dialog is hosted by the activity's support fragment manager, and the same activity
        // is passed to the dismiss listener.
        BirthdaySummaryHelper.showBirthdayDialog(activity.context, activity.getSupportFragmentManager(),new DialogDismissListener(activity));
        // Returning true marks the click as handled.
        return true;
    }
}
