package com.velrobex.yunocalendar.revamp.data.model;

/**
 * A solar term of a year, as the solar-term source answers it and the preferences cache it (JSON):
 * its name and the day it falls on (yyyy-MM-dd).
 */
public class SolarTerm {

    private String name;
    private String date;

    public SolarTerm(String name, String date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
