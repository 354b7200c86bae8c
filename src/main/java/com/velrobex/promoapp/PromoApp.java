/*
 * Describes one promoted app by package name, display name and image URL, and turns a JSON array
 * into a list of these objects.
 */
package com.velrobex.promoapp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PromoApp {

    public String packageName;

    public String name;

    public String imageUrl;

    public PromoApp(String packageName, String name, String imageUrl) {
        this.packageName = packageName;
        this.name = name;
        this.imageUrl = imageUrl;
    }


    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    public static ArrayList<PromoApp> deserialiseList(String json) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type that erasure would drop. Without it, Gson
        // would fill the list with maps instead of PromoApp objects.
        Type listType = new TypeToken<ArrayList<PromoApp>>() {
        }.getType();
        // The JSON keys must be packageName, name and imageUrl to match the fields. Null or empty
        // input returns null.
        ArrayList<PromoApp> promoApps = gson.fromJson(json, listType);
        return promoApps;
    }


}
