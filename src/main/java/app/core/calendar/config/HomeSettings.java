package app.core.calendar.config;

/**
 * The home screen settings as last read ("t" or "f"; "" until read). The home screen settings'
 * listeners clear them, so the home screen reads the switches again.
 */
public final class HomeSettings {

    public static String showUpcomingFestivals = "";
    public static String showUpcomingPersonalEvents = "";

    private HomeSettings() {
    }
}
