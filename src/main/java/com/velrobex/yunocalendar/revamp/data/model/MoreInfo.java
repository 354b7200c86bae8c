package com.velrobex.yunocalendar.revamp.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * An entry of the "more info" list the app downloads and keeps (as JSON) in its preferences.
 */
public class MoreInfo {

    public static ArrayList<MoreInfo> deserialiseList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<MoreInfo>>() {}.getType());
    }

    public static String serialiseList(ArrayList<MoreInfo> moreInfos) {
        return new Gson().toJson(moreInfos, new TypeToken<ArrayList<MoreInfo>>() {}.getType());
    }
}
