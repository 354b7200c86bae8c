/*
 * Describes a selectable region by numeric id, text key and string resource, and converts between
 * single keys, comma-separated key lists and Region objects. Every lookup scans the list returned
 * by CalendarUtil.defaultRegions() from the start and returns the first match, so that list
 * defines which ids and keys are known.
 */
package com.velrobex.yunocalendar.model;

import android.content.Context;
import android.text.TextUtils;

import calendar.util.CalendarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonConverter;

public class Region {
    private String regionKey;
    private int stringResourceId;
    private int id;

    public Region(int id, int stringResourceId, String regionKey) {
        this.id = id;
        this.stringResourceId = stringResourceId;
        this.regionKey = regionKey;
    }

    public static Region fromJson(String string) {
        JsonConverter jsonConverter = new JsonConverter();
        return jsonConverter.fromJson(Region.class, string);
    }

    /**
     * Ids are compared exactly; returns null when no default region has this id.
     */
    public static Region regionIdToRegion(final int regionId) {
        ArrayList<Region> defaultRegions = CalendarUtil.defaultRegions();

        for (int x = 0; x < defaultRegions.size(); x++) {
            if (defaultRegions.get(x).getId() == regionId){
                return defaultRegions.get(x);
            }
        }
        return null;
    }

    /**
     * Null or empty input gives an empty list; otherwise the split drops whitespace around each
     * comma, so "a , b" yields the keys "a" and "b".
     */
    public static ArrayList<Region> regionKeysToRegionArrayList(final String regionString) {
        if (TextUtils.isEmpty(regionString)) {
            return new ArrayList<>();
        }

        List<String> regionKeys = Arrays.asList(regionString.split("\\s*,\\s*"));
        ArrayList<Region> regions = new ArrayList<>();
        // Unknown keys are added as null, so the result has one entry per key, in input order.
        for (int x = 0; x < regionKeys.size(); x++) {
            regions.add(regionStringKeyToRegion(regionKeys.get(x)));
        }
        return regions;
    }

    /**
     * Key matching ignores case; a null or unmatched key returns null.
     */
    public static Region regionStringKeyToRegion(final String regionKey) {
        ArrayList<Region> defaultRegions = CalendarUtil.defaultRegions();
        for (int x = 0; x < defaultRegions.size(); x++) {
            if (defaultRegions.get(x).getRegionKey().equalsIgnoreCase(regionKey)) {
                return defaultRegions.get(x);
            }
        }

        return null;
    }

    /**
     * Returns an empty string rather than null when no default region matches the key.
     */
    public static String regionStringKeyToString(final Context context, final String regionKey) {
        ArrayList<Region> defaultRegions = CalendarUtil.defaultRegions();
        for (int x = 0; x < defaultRegions.size(); x++) {
            if (defaultRegions.get(x).getRegionKey().equalsIgnoreCase(regionKey)) {
                return defaultRegions.get(x)._getName(context);
            }
        }

        return "";
    }

    /**
     * Joins with a bare comma, which regionKeysToRegionArrayList splits back into the same keys;
     * both a null list and an empty list give "".
     */
    public static String regionArrayListToRegionKeys(final List<Region> regions) {
        if (regions == null) {
            return "";
        }

        ArrayList<String> regionKeysList = new ArrayList<>();
        for (int x = 0; x < regions.size(); x++) {
            regionKeysList.add(regions.get(x).getRegionKey());
        }

        return TextUtils.join(",", regionKeysList);
    }

    private String _getName(Context context) {
        return context.getString(stringResourceId);
    }

    /**
     * The name comes from the default region with this key, not from this instance's
     * stringResourceId, so changing the resource id has no effect here but does change
     * toString(Context).
     */
    public String getName(Context context) {
        return Region.regionStringKeyToString(context, this.regionKey);
    }

    public int getId() {
        return id;
    }
    public String getRegionKey() {
        return regionKey;
    }
    public int getStringResourceId() {
        return stringResourceId;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setRegionKey(String regionKey) {
        this.regionKey = regionKey;
    }
    public void setStringResourceId(int stringResourceId) {
        this.stringResourceId = stringResourceId;
    }
    public String toJson() {
        JsonConverter jsonConverter = new JsonConverter();
        return jsonConverter.toJson(this);
    }

    public String toString(Context context) {
        return context.getString(stringResourceId);
    }
}
