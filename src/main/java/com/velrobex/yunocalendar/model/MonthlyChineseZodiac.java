/*
 * Builds display data for one of twelve zodiac signs: a name pair and an image chosen by index,
 * plus six birth years spaced twelve years apart and the age each would reach in the overview
 * year. The calendar constructor turns the given date into a lunar date, reads its year branch
 * through AlmanacUtil and maps that to an index with ZodiacUtil. It does this twice: once for the
 * date itself, which sets the current-year flag, and once for December of the same year, which
 * fixes the year list. All values are kept as strings or primitives with plain accessors, and
 * JsonConverter turns an instance into JSON and back.
 */
package com.velrobex.yunocalendar.model;

import com.huawei.openalliance.ad.ppskit.d_2;
import com.velrobex.irelandcalendar.R;

import java.util.Calendar;

import almanac.AlmanacUtil;

import json.JsonConverter;

import lunar.LunarDate;

import zodiac.ZodiacUtil;

public class MonthlyChineseZodiac {
    /**
     * Drawable resource id for the sign's image; stays 0 if init receives an index outside 0–11.
     */
    private int zodiacImageResource;
    private String zodiacName;
    private String zodiacChineseName;
    /**
     * Birth years as decimal strings: year1 is the latest and each following one is twelve years
     * earlier, so year6 lies sixty years before year1.
     */
    private String year1;
    private String year2;
    private String year3;
    private String year4;
    private String year5;
    private String year6;
    /**
     * Ages paired with year1–year6 in the same order, each twelve more than the one before.
     */
    private String age1;
    private String age2;
    private String age3;
    private String age4;
    private String age5;
    private String age6;
    /**
     * True when the sign of the overview date itself, not of its December, matches this instance's
     * index.
     */
    private boolean isThisYearZodiac;

    /**
     * Stores every value as given, with no check that the years, ages and flag agree with each
     * other.
     */
    public MonthlyChineseZodiac(
            int zodiacImageResource,
            String zodiacName,
            String zodiacChineseName,
            String year1,
            String year2,
            String year3,
            String year4,
            String year5,
            String year6,
            String age1,
            String age2,
            String age3,
            String age4,
            String age5,
            String age6,
            boolean isThisYearZodiac
    ) {
        this.zodiacImageResource = zodiacImageResource;
        this.zodiacName = zodiacName;
        this.zodiacChineseName = zodiacChineseName;
        this.year1 = year1;
        this.year2 = year2;
        this.year3 = year3;
        this.year4 = year4;
        this.year5 = year5;
        this.year6 = year6;
        this.age1 = age1;
        this.age2 = age2;
        this.age3 = age3;
        this.age4 = age4;
        this.age5 = age5;
        this.age6 = age6;
        this.isThisYearZodiac = isThisYearZodiac;
    }

    /**
     * zodiacIndex is expected in 0–11, the numbering returned by ZodiacUtil.getZodiacIndex, since
     * it is compared with and subtracted from those results.
     */
    public MonthlyChineseZodiac(
            int zodiacIndex,
            Calendar dateOfOverview
    ) {
        init(zodiacIndex);

        // Calendar.MONTH is zero-based and is passed through unchanged, so setDate gets the same
        // numbering that the literal 11 uses for December below.
        LunarDate pivotLdate = new LunarDate();
        pivotLdate.setDate(
                dateOfOverview.get(Calendar.YEAR),
                dateOfOverview.get(Calendar.MONTH),
                dateOfOverview.get(Calendar.DAY_OF_MONTH));
        String yearbranch = AlmanacUtil.getYearBranch(pivotLdate.millis);
        int zodiacIndexOfDateOfOverview = ZodiacUtil.getZodiacIndex(yearbranch);

        // This uses the exact date, so the flag can name a different sign from the December-based
        // one the year list below is built on.
        isThisYearZodiac = zodiacIndex == zodiacIndexOfDateOfOverview;

        // December of the same year is used so that the lunar year of that year has begun
        LunarDate newYearPivot = new LunarDate();
        newYearPivot.setDate(
                dateOfOverview.get(Calendar.YEAR),
                11,
                dateOfOverview.get(Calendar.DAY_OF_MONTH));

        String chineseNewYearYearbranchOfThatYear = AlmanacUtil.getYearBranch(newYearPivot.millis);
        int zodiacIndexOfChineseNewYearPivotDate = ZodiacUtil.getZodiacIndex(chineseNewYearYearbranchOfThatYear);

        // Counts how many years back from the overview year the latest year of the requested sign
        // lies.
        int difference = zodiacIndexOfChineseNewYearPivotDate - zodiacIndex;

        // Wrapping negatives into 0–11 keeps year1 at or before the overview year; for example, a
        // December index of 4 and a requested index of 6 give -2, which wraps to 10, so year1
        // becomes the overview year minus 10.
        if (difference < 0 ) {
            difference = 12 + difference;
        }
        int yearCalculate = dateOfOverview.get(Calendar.YEAR) - difference;

        // The six entries reach back sixty years; when the requested sign matches December's,
        // difference is 0 and year1 is the overview year itself.
        year1 = String.valueOf(yearCalculate);
        year2 = String.valueOf(yearCalculate - 12);
        year3 = String.valueOf(yearCalculate - 24);
        year4 = String.valueOf(yearCalculate - 36);
        year5 = String.valueOf(yearCalculate - 48);
        year6 = String.valueOf(yearCalculate - 60);

        // The birth year counts as age 1, so difference 10 gives age1 11 and age6 71, while
        // difference 0 gives age1 1.
        int ageCalculate = difference + 1;
        age1 = String.valueOf(ageCalculate);
        age2 = String.valueOf(ageCalculate + 12);
        age3 = String.valueOf(ageCalculate + 24);
        age4 = String.valueOf(ageCalculate + 36);
        age5 = String.valueOf(ageCalculate + 48);
        age6 = String.valueOf(ageCalculate + 60);
    }

    /**
     * Sets both name strings from d_2 with the index shifted up by one, plus the matching
     * drawable; an index outside 0–11 matches no case and leaves these fields null and 0.
     */
    private void init(int zodiacIndex) {
        switch (zodiacIndex) {
            case 0:
                zodiacName = d_2.b(1);
                zodiacChineseName = d_2.a(1);
                zodiacImageResource = R.drawable.zodiac_rat;
                break;
            case 1:
                zodiacName = d_2.b(2);
                zodiacChineseName = d_2.a(2);
                zodiacImageResource = R.drawable.zodiac_ox;
                break;
            case 2:
                zodiacName = d_2.b(3);
                zodiacChineseName = d_2.a(3);
                zodiacImageResource = R.drawable.zodiac_tiger;
                break;
            case 3:
                zodiacName = d_2.b(4);
                zodiacChineseName = d_2.a(4);
                zodiacImageResource = R.drawable.zodiac_rabbit;
                break;
            case 4:
                zodiacName = d_2.b(5);
                zodiacChineseName = d_2.a(5);
                zodiacImageResource = R.drawable.zodiac_dragon;
                break;
            case 5:
                zodiacName = d_2.b(6);
                zodiacChineseName = d_2.a(6);
                zodiacImageResource = R.drawable.zodiac_snake;
                break;
            case 6:
                zodiacName = d_2.b(7);
                zodiacChineseName = d_2.a(7);
                zodiacImageResource = R.drawable.zodiac_horse;
                break;
            case 7:
                zodiacName = d_2.b(8);
                zodiacChineseName = d_2.a(8);
                zodiacImageResource = R.drawable.zodiac_goat;
                break;
            case 8:
                zodiacName = d_2.b(9);
                zodiacChineseName = d_2.a(9);
                zodiacImageResource = R.drawable.zodiac_monkey;
                break;
            case 9:
                zodiacName = d_2.b(10);
                zodiacChineseName = d_2.a(10);
                zodiacImageResource = R.drawable.zodiac_rooster;
                break;
            case 10:
                zodiacName = d_2.b(11);
                zodiacChineseName = d_2.a(11);
                zodiacImageResource = R.drawable.zodiac_dog;
                break;
            case 11:
                zodiacName = d_2.b(12);
                zodiacChineseName = d_2.a(12);
                zodiacImageResource = R.drawable.zodiac_pig;
                break;
        }
    }

    public String getAge1() {
        return age1;
    }

    public String getAge2() {
        return age2;
    }

    public String getAge3() {
        return age3;
    }

    public String getAge4() {
        return age4;
    }

    public String getAge5() {
        return age5;
    }

    public String getAge6() {
        return age6;
    }

    public String getYear1() {
        return year1;
    }

    public String getYear2() {
        return year2;
    }

    public String getYear3() {
        return year3;
    }

    public String getYear4() {
        return year4;
    }

    public String getYear5() {
        return year5;
    }

    public String getYear6() {
        return year6;
    }

    public String getZodiacChineseName() {
        return zodiacChineseName;
    }

    public int getZodiacImageResource() {
        return zodiacImageResource;
    }

    public String getZodiacName() {
        return zodiacName;
    }

    public boolean isThisYearZodiac() {
        return isThisYearZodiac;
    }

    public void setAge1(String age1) {
        this.age1 = age1;
    }

    public void setAge2(String age2) {
        this.age2 = age2;
    }

    public void setAge3(String age3) {
        this.age3 = age3;
    }

    public void setAge4(String age4) {
        this.age4 = age4;
    }

    public void setAge5(String age5) {
        this.age5 = age5;
    }

    public void setAge6(String age6) {
        this.age6 = age6;
    }

    public void setThisYearZodiac(boolean thisYearZodiac) {
        isThisYearZodiac = thisYearZodiac;
    }

    public void setYear1(String year1) {
        this.year1 = year1;
    }

    public void setYear2(String year2) {
        this.year2 = year2;
    }

    public void setYear3(String year3) {
        this.year3 = year3;
    }

    public void setYear4(String year4) {
        this.year4 = year4;
    }

    public void setYear5(String year5) {
        this.year5 = year5;
    }

    public void setYear6(String year6) {
        this.year6 = year6;
    }

    public void setZodiacChineseName(String zodiacChineseName) {
        this.zodiacChineseName = zodiacChineseName;
    }

    public void setZodiacImageResource(int zodiacImageResource) {
        this.zodiacImageResource = zodiacImageResource;
    }

    public void setZodiacName(String zodiacName) {
        this.zodiacName = zodiacName;
    }

    /**
     * Serializes this instance through a new JsonConverter on each call; fromJson below reads the
     * same shape back into this class.
     */
    public String toJson() {
        JsonConverter jsonConverter = new JsonConverter();
        return jsonConverter.toJson(this);
    }

    public static MonthlyChineseZodiac fromJson(String string) {
        JsonConverter jsonConverter = new JsonConverter();
        return jsonConverter.fromJson(MonthlyChineseZodiac.class, string);
    }
}
