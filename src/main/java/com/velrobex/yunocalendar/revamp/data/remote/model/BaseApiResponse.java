package com.velrobex.yunocalendar.revamp.data.remote.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class BaseApiResponse implements Serializable {

    public static <T> T fromJson(final String json, final TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    public String toJson() {
        // Serializes the whole object, including fields added by subclasses.
        return new Gson().toJson(this);
    }

    /**
     * @param booleanString the flag string
     * @return true when the string is "y", ignoring case
     */
    public boolean stringToBoolean(final String booleanString) {
        // A null string throws NullPointerException; any value other than y or Y gives false.
        return booleanString.equalsIgnoreCase("y");
    }
}
