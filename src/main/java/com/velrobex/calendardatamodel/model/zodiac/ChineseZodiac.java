/*
 * Holds one zodiac sign for a calendar view: an id, a name, a Chinese name, six year strings, six
 * age strings and a flag for the current year's sign, with a Gson round trip between the object
 * and JSON text. Values pass through as given: nothing here parses, checks or derives any of them.
 */
package com.velrobex.calendardatamodel.model.zodiac;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

public class ChineseZodiac {

    /**
     * The JSON key for each field is the field name itself, so renaming a field changes the JSON
     * format and stops older JSON from loading into it.
     */
    @Expose
    public int zodiacId;

    @Expose
    public String zodiacName;

    @Expose
    public String zodiacChineseName;

    /**
     * The year values are stored as plain strings, so any text, or null, goes in and comes back
     * unchanged.
     */
    @Expose
    public String year1;
    @Expose
    public String year2;
    @Expose
    public String year3;
    @Expose
    public String year4;
    @Expose
    public String year5;
    @Expose
    public String year6;

    /**
     * The age values are plain strings too, and no link between an age and a year is enforced
     * here.
     */
    @Expose
    public String age1;
    @Expose
    public String age2;
    @Expose
    public String age3;
    @Expose
    public String age4;
    @Expose
    public String age5;
    @Expose
    public String age6;


    /**
     * The JSON key is "isThisYearZodiac", taken from the field, while the accessors are
     * isThisYearZodiac() and setThisYearZodiac().
     */
    @Expose
    public boolean isThisYearZodiac;

    /**
     * All sixteen arguments are positional and most are Strings, so passing year and age values in
     * the wrong order still compiles and is stored as given.
     */
    public ChineseZodiac(int zodiacId, String zodiacName, String zodiacChineseName,
                         String year1, String year2, String year3,
                         String year4, String year5, String year6, String age1, String age2,
                         String age3, String age4, String age5, String age6, boolean isThisYearZodiac) {
        this.zodiacId = zodiacId;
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
     * A new Gson is created on every call, so nothing is shared between conversions.
     */
    public String toJson() {
        Gson gson = new Gson();
        // A plain new Gson() honours @Expose only when built with
        // excludeFieldsWithoutExposeAnnotation, which is not done here, so every non-transient
        // field is written. Null strings are left out of the output by Gson's default settings.
        String json = gson.toJson(this);
        return json;
    }

    public static ChineseZodiac fromJson(String json) {
        Gson gson = new Gson();
        // Gson builds the object without calling the constructor, so keys missing from the JSON
        // leave 0, null or false. Null or empty input returns null, and malformed JSON throws
        // JsonSyntaxException.
        ChineseZodiac chineseZodiac = gson.fromJson(json, ChineseZodiac.class);
        return chineseZodiac;
    }


    public String getAge1() {
        return this.age1;
    }

    public String getAge2() {
        return this.age2;
    }

    public String getAge3() {
        return this.age3;
    }

    public String getAge4() {
        return this.age4;
    }

    public String getAge5() {
        return this.age5;
    }

    public String getAge6() {
        return this.age6;
    }

    public String getYear1() {
        return this.year1;
    }

    public String getYear2() {
        return this.year2;
    }

    public String getYear3() {
        return this.year3;
    }

    public String getYear4() {
        return this.year4;
    }

    public String getYear5() {
        return this.year5;
    }

    public String getYear6() {
        return this.year6;
    }

    public String getZodiacChineseName() {
        return this.zodiacChineseName;
    }

    public int getZodiacId() {
        return this.zodiacId;
    }

    public String getZodiacName() {
        return this.zodiacName;
    }

    public boolean isThisYearZodiac() {
        return this.isThisYearZodiac;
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
        this.isThisYearZodiac = thisYearZodiac;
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

    public void setZodiacId(int zodiacId) {
        this.zodiacId = zodiacId;
    }

    public void setZodiacName(String zodiacName) {
        this.zodiacName = zodiacName;
    }
}
