/*
 * Groups a year number and a month number with the list of ChineseZodiac entries for that month,
 * as a plain holder with getters and setters and no checks on any value.
 */
package com.velrobex.calendardatamodel.model.zodiac;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ChineseZodiacMonth {


    @Expose
    public int year;

    @Expose
    public int month;

    @Expose
    public ArrayList<ChineseZodiac> chineseZodiacs;


    public ChineseZodiacMonth(int year, int month, ArrayList<ChineseZodiac> chineseZodiacs) {
        this.year = year;
        this.month = month;
        // The caller's list is kept by reference, not copied, so later changes to that list show
        // up here. The setter does the same.
        this.chineseZodiacs = chineseZodiacs;
    }


    public ArrayList<ChineseZodiac> getChineseZodiacs() {
        return chineseZodiacs;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setChineseZodiacs(ArrayList<ChineseZodiac> chineseZodiacs) {
        this.chineseZodiacs = chineseZodiacs;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
