package app.calendar.ui.screens.home.festivals.adapter;

import app.calendar.ui.screens.FestDayRowAdapter;

/**
 * The home screen's festival days, one row each with the title in the app's language.
 */
public class HomeFestDayAdapter extends FestDayRowAdapter {
}
