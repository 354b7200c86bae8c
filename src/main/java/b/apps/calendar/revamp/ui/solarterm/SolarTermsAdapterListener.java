package b.apps.calendar.revamp.ui.solarterm;

import b.apps.calendar.revamp.ui.solarterm.adapter.SolarTermsAdapter;

import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreensActivity;
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity;

/**
 * A tap on a solar term opens its day in the interactive calendar.
 */
public class SolarTermsAdapterListener implements SolarTermsAdapter.Listener {

    public final SolarTermsActivity activity;

    public SolarTermsAdapterListener(SolarTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSolarTermClicked(SolarTerm solarTerm) {
        // The date is yyyy-MM-dd; the calendar takes months from 1.
        String[] parts = solarTerm.getDate().split("-");
        InteractiveScreensActivity.startWithDate(activity, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                Integer.parseInt(parts[2]), false);
    }
}
