package com.velrobex.yunocalendar.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture of the photo viewer: its title and either an image URL or a bundled drawable.
 * Lists travel between screens as one JSON string.
 */
public class GalleryItem {

    public String title;
    public String imageUrl;
    public int imageResId;

    public GalleryItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public GalleryItem(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
    }

    public String getDisplayText() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public static String serialiseList(List<GalleryItem> items) {
        return new Gson().toJson(items);
    }

    public static ArrayList<GalleryItem> deserialiseList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<GalleryItem>>() {}.getType());
    }
}
