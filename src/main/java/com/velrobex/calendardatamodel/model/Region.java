package com.velrobex.calendardatamodel.model;

import java.util.ArrayList;

/**
 * A region of the calendar data (the ids festival days name), with its names by locale.
 */
public class Region {
    private String id;
    private ArrayList<LocaleTitle> regionNames = new ArrayList<>();

    public String getId() {
        return id;
    }

    public ArrayList<LocaleTitle> getRegionNames() {
        return regionNames;
    }
}
