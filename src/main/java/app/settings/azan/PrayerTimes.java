package app.settings.azan;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The day's prayer times at a place from the sun's position (declination and equation of time of
 * the day): fajr and isha where the sun is the method's angles below the horizon, sunrise and
 * maghrib at 0.833 degrees (refraction and the sun's radius), dhuhr at noon and asr when a
 * shadow is its object's length plus the noon shadow (the standard, Shafi'i reckoning). Times are
 * hours of the day in the time zone; a time that does not happen that day (e.g. isha in a northern
 * summer) is NaN.
 */
public final class PrayerTimes {
    public final double fajr;
    public final double sunrise;
    public final double dhuhr;
    public final double asr;
    public final double maghrib;
    public final double isha;

    public PrayerTimes(Calendar date, double latitude, double longitude, TimeZone zone, double fajrAngle, double ishaAngle) {
        Calendar noonUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        noonUtc.clear();
        noonUtc.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 12, 0, 0);
        // Days from the J2000 epoch (1 Jan 2000, 12:00 UT).
        double d = (noonUtc.getTimeInMillis() - 946728000000L) / 86400000.0;
        double g = Math.toRadians(fix(357.529 + 0.98560028 * d, 360));
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = Math.toRadians(fix(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g), 360));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double rightAscension = fix(Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15, 24);
        double declination = Math.asin(Math.sin(e) * Math.sin(l));
        double equationOfTime = q / 15 - rightAscension;
        double offsetHours = zone.getOffset(noonUtc.getTimeInMillis()) / 3600000.0;
        double lat = Math.toRadians(latitude);

        dhuhr = fix(12 + offsetHours - longitude / 15 - equationOfTime, 24);
        fajr = dhuhr - hoursFromNoon(-fajrAngle, lat, declination);
        sunrise = dhuhr - hoursFromNoon(-0.833, lat, declination);
        maghrib = dhuhr + hoursFromNoon(-0.833, lat, declination);
        isha = dhuhr + hoursFromNoon(-ishaAngle, lat, declination);
        double asrAltitude = Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.abs(lat - declination)))));
        asr = dhuhr + hoursFromNoon(asrAltitude, lat, declination);
    }

    /** Hours between noon and the sun standing at the altitude (degrees); NaN when it never does. */
    private static double hoursFromNoon(double altitude, double lat, double declination) {
        double cos = (Math.sin(Math.toRadians(altitude)) - Math.sin(lat) * Math.sin(declination))
                / (Math.cos(lat) * Math.cos(declination));
        return Math.toDegrees(Math.acos(cos)) / 15;
    }

    private static double fix(double value, double range) {
        double r = value % range;
        return r < 0 ? r + range : r;
    }
}
