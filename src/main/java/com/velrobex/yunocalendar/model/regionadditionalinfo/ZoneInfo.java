package com.velrobex.yunocalendar.model.regionadditionalinfo;

/**
 * One zone of a region.
 */
public class ZoneInfo {

    public String name;

    public ZoneInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
