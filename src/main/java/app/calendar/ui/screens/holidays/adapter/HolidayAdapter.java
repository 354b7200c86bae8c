package app.calendar.ui.screens.holidays.adapter;

import app.calendar.ui.screens.FestDayRowAdapter;

/**
 * The holidays of a year, one row each with the title in the app's language.
 */
public class HolidayAdapter extends FestDayRowAdapter {
}
