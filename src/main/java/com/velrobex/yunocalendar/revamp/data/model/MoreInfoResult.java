package com.velrobex.yunocalendar.revamp.data.model;

import java.util.ArrayList;

/**
 * The More Info list, and whether it changed since it was last stored.
 */
public class MoreInfoResult {
    private final ArrayList<MoreInfo> moreInfoList;
    private final boolean changed;

    public MoreInfoResult(ArrayList<MoreInfo> moreInfoList, boolean changed) {
        this.moreInfoList = moreInfoList;
        this.changed = changed;
    }

    public ArrayList<MoreInfo> getMoreInfoList() {
        return moreInfoList;
    }

    public boolean isChanged() {
        return changed;
    }
}
