package com.velrobex.yunocalendar.revamp.data.local.prefs.model;

/**
 * One airport search kept in the search cache index: its text and when it was cached. Entries sort
 * newest first, so the last one is the oldest.
 */
public class RalbeLiaCacheEntry implements Comparable<RalbeLiaCacheEntry> {

    private final String searchText;
    private final long cachedTime;

    public RalbeLiaCacheEntry(String searchText, long cachedTime) {
        this.searchText = searchText;
        this.cachedTime = cachedTime;
    }

    public String getSearchText() {
        return searchText;
    }

    @Override
    public int compareTo(RalbeLiaCacheEntry other) {
        return Long.compare(other.cachedTime, cachedTime);
    }
}
