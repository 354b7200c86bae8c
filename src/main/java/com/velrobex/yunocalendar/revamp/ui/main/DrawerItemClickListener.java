/*
 * Turns MaterialDrawer item clicks into screens for MainActivity by item identifier. Some
 * identifiers start an activity directly, using a context from MainActivity's static helpers;
 * others call the activity's own open methods. Identifiers not listed do nothing beyond returning
 * false.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.Intent;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.velrobex.yunocalendar.activity.CalendarEventsActivity;
import com.velrobex.yunocalendar.calendar.CalendarSettings;
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.notes.NotesActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The drawer's items, by the identifiers MainActivity gives them. Returning false lets the drawer
 * close after the click.
 */
public class DrawerItemClickListener implements Drawer.OnDrawerItemClickListener {
    public final MainActivity activity;

    public DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        // A null item returns false straight away, the same as after any handled click.
        if (drawerItem == null) {
            return false;
        }
        // Today as yyyyMMdd in Locale.US, so the digits stay ASCII whatever the device language.
        // The almanac and flight-search screens take it as their date key.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
        long identifier = drawerItem.getIdentifier();
        if (identifier == 2L) {
            // The events screen opens with no carried-over search text, as from the reminder dialog.
            CalendarSettings.eventsSearchText = "";
            activity.startActivity(new Intent(MainActivity.getCalendarContext(activity), CalendarEventsActivity.class));
        } else if (identifier == 3L) {
            activity.openHolidays();
        } else if (identifier == 4L) {
            AlmanacActivity.launch(MainActivity.getDrawerContext(activity), today);
        } else if (identifier == 6L) {
            // Opens the notes for the current calendar year.
            NotesActivity.launch(activity, Calendar.getInstance().get(Calendar.YEAR), false);
        } else if (identifier == 7L) {
            FlightSearchActivity.launch(MainActivity.getDrawerContext(activity), today, true);
        } else if (identifier == 8L) {
            activity.openCalculateDuration();
        } else if (identifier == 99L) {
            activity.openSettings();
        }
        return false;
    }
}
