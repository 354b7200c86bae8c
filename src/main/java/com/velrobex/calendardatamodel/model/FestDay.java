package com.velrobex.calendardatamodel.model;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A festival or holiday on one day (month is 1-based), with its titles by locale. Ordered by date.
 */
public class FestDay implements Comparable<FestDay> {
    private int year;
    private int month;
    private int day;
    private boolean publicHoliday;
    private boolean optionalHoliday;
    /** The culture the day belongs to: 1 for the app's own (Irish) days; 2-10 are other cultures' festivals, each with its reminder setting. */
    private int culture = 1;
    private String imageName = "";
    private String imageUrl = "";
    private String regionKeys = "";
    private ArrayList<LocaleTitle> festLabels = new ArrayList<>();
    /** Shown in the month grid's cells; a day's data may carry hidden entries. */
    private boolean visible = true;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isPublicHoliday() {
        return publicHoliday;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isOptionalHoliday() {
        return optionalHoliday;
    }

    public int getCulture() {
        return culture;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** Comma-separated region ids the day applies to; empty for the whole country. */
    public String getRegionKeys() {
        return regionKeys;
    }

    public ArrayList<LocaleTitle> getFestLabels() {
        return festLabels;
    }

    @Override
    public int compareTo(FestDay other) {
        return Integer.compare(year * 10000 + month * 100 + day, other.year * 10000 + other.month * 100 + other.day);
    }

    // --- holidays: what the holiday list asks of a day

    private String optionalRegionKeys = "";

    /** Comma-separated region ids where the day is an optional holiday; empty when none. */
    public String getOptionalRegionKeys() {
        return optionalRegionKeys;
    }

    /** A public holiday of the whole country: public and bound to no region. */
    public boolean isNationalHoliday() {
        return publicHoliday && (regionKeys == null || regionKeys.isEmpty());
    }

    /** True once the day is over, that is when it lies before today. */
    public boolean hasPassed() {
        Calendar today = Calendar.getInstance();
        int todayKey = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        return year * 10000 + month * 100 + day < todayKey;
    }
}
