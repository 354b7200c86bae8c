/*
 * Handles a tap in the nearby-years dialog. An index inside CalendarUtil.nearbyYears() selects
 * that year: it is written to the activity, the title and menu item are reset and the presenter
 * reloads. The trailing entry instead opens a second dialog of all years, whose taps go to
 * MoreYearsListener, which reaches the activity and menu item through this object.
 */
package com.velrobex.yunocalendar.revamp.ui.solarterm;

import android.content.DialogInterface;
import android.view.MenuItem;

import calendar.util.CalendarUtil;
import calendar.util.AppUtils;

import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;

public class YearSelectListener implements DialogInterface.OnClickListener {

    public final SolarTermsActivity activity;
    public final MenuItem item;

    public YearSelectListener(SolarTermsActivity activity, MenuItem item) {
        super();
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ArrayList<Integer> years = CalendarUtil.nearbyYears();
        // With 5 nearby years the dialog has 6 entries, so i = 5 is the "more years" entry.
        if (i >= years.size()) {
            // The last entry opens the full list of years
            ArrayList<Integer> allYears = CalendarUtil.allYears();
            ArrayList<String> allYearsAsString = new ArrayList<>();
            for (int y : allYears) {
                allYearsAsString.add(String.valueOf(y));
            }
            AppUtils.showListDialog(activity, allYearsAsString, new MoreYearsListener(this));
        } else {
            // The list is fetched again, so this lookup assumes nearbyYears() returns the same
            // order as when the dialog was built.
            activity.year = years.get(i);
            activity.getSupportActionBar().setTitle(activity.getString(R.string.solar_terms_title));
            item.setTitle(String.valueOf(activity.year));
            activity.presenter.loadYear(activity.year);
        }
    }
}
