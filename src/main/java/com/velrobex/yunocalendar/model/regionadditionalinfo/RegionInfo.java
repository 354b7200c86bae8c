/*
 * A holder that pairs a region's name with its list of ZoneInfo entries, through public fields or
 * getters.
 */
package com.velrobex.yunocalendar.model.regionadditionalinfo;

import java.util.ArrayList;

/**
 * One region of a RegionAdditionalInfo and its zones.
 */
public class RegionInfo {

    public String name;

    /**
     * The constructor replaces this list with the one it is given and does not copy it; a null
     * argument leaves zones null.
     */
    public ArrayList<ZoneInfo> zones = new ArrayList<>();

    public RegionInfo(String name, ArrayList<ZoneInfo> zones) {
        this.name = name;
        this.zones = zones;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ZoneInfo> getZones() {
        return zones;
    }
}
