package com.velrobex.calendardatamodel.model;

import java.util.ArrayList;

/**
 * The festivals and holidays of one year.
 */
public class FestYear {
    private int year;
    private ArrayList<FestDay> festDays = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public ArrayList<FestDay> getFestDays() {
        return festDays;
    }
}
