/*
 * Opens a region picker when the settings entry is tapped. It reads the array_regions_include_all
 * array, creates an e.b.k.l_2.a on the activity's context, and passes i the title resource. It
 * passes b the array with a RegionClickListener, then calls show on what a() returns.
 */
package app.settings;

import androidx.preference.Preference;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import app.settings.backup.RegionClickListener;

public class RegionsClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment host;

    public RegionsClickListener(SettingsFragment host) {
        this.host = host;
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Throws ClassCastException unless host.getActivity() yields a SettingsActivity. Returning true
        // marks the click as handled.
        SettingsActivity activity = (SettingsActivity) RegionsClickListener.this.host.getActivity();

        // Unlike the language and theme pickers, the listener below gets only the activity, not
        // this array.
        String[] regionsList = activity.getResources().getStringArray(R.array.array_regions_include_all);

        e.b.k.l_2.a builder = new e.b.k.l_2.a(activity.context);
        builder.i(R.string.select_region);
        builder.b(regionsList, new RegionClickListener(activity));

        builder.a().show();
        return true;
    }
}
