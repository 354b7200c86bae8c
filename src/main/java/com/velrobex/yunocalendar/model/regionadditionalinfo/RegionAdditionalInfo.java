package com.velrobex.yunocalendar.model.regionadditionalinfo;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Additional information of a region: its name and its regions, each with its zones. Travels
 * between screens as JSON.
 */
public class RegionAdditionalInfo {

    public String name;

    public ArrayList<RegionInfo> regions = new ArrayList<>();

    public RegionAdditionalInfo(String name, ArrayList<RegionInfo> regions) {
        this.name = name;
        this.regions = regions;
    }

    public static RegionAdditionalInfo fromJson(String json) {
        return new Gson().fromJson(json, RegionAdditionalInfo.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getName() {
        return name;
    }

    public ArrayList<RegionInfo> getRegions() {
        return regions;
    }
}
