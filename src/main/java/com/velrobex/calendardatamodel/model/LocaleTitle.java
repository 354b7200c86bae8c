package com.velrobex.calendardatamodel.model;

/**
 * One localised text of a data item: a month title, a festival label or a region name.
 */
public class LocaleTitle {
    private String localeName;
    private String title;

    public LocaleTitle() {
    }

    public LocaleTitle(String localeName, String title) {
        this.localeName = localeName;
        this.title = title;
    }

    public String getLocaleName() {
        return localeName;
    }

    public String getTitle() {
        return title;
    }
}
