package app.calendar.ui.screens.main.festivals.list;

/**
 * The festival list of the ad-supported screen (no ads are loaded in this build, so its rows are
 * the festival list's).
 */
public class FestDayAdAdapter extends FestDayAdapter {
}
