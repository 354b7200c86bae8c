package com.velrobex.calendardatamodel.model;

import java.util.ArrayList;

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
}
