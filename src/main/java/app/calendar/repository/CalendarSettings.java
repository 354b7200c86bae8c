package app.calendar.repository;

import android.content.Context;

/**
 * The app's settings and data access as the screens and presenters see it.
 */
public interface CalendarSettings {

    Context getContext();
}
