/*
 * Handles a tap in the full list of years: the tapped index is looked up in
 * CalendarUtil.allYears(), that year goes into the activity's year field, the toolbar title and
 * the year menu item are reset, and the presenter reloads the list.
 */
package com.velrobex.yunocalendar.revamp.ui.solarterm;

import android.content.DialogInterface;

import calendar.util.CalendarUtil;

import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;

public class MoreYearsListener implements DialogInterface.OnClickListener {

    public final YearSelectListener parent;

    public MoreYearsListener(YearSelectListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index i is only valid if allYears() returns the same order as when YearSelectListener
        // built this dialog from it.
        ArrayList<Integer> years = CalendarUtil.allYears();
        parent.activity.year = years.get(i);
        parent.activity.getSupportActionBar().setTitle(parent.activity.getString(R.string.solar_terms_title));
        parent.item.setTitle(String.valueOf(parent.activity.year));
        parent.activity.presenter.loadYear(parent.activity.year);
    }
}
