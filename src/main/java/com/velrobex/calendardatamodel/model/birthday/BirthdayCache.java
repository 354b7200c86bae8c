/*
 * A Room entity for the birthday_cache table with two columns, date_key and content, set once
 * through the constructor and read back through the getters.
 */
package com.velrobex.calendardatamodel.model.birthday;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A day's birthdays kept aside while they wait to be synced, shaped like Birthday.
 */
@Entity(tableName = "birthday_cache")
public class BirthdayCache {

    /**
     * date_key is the primary key, so the table holds at most one row for each day key.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "date_key")
    private String dateKey;

    @ColumnInfo(name = "content")
    private String content;

    public BirthdayCache(@NonNull String dateKey, String content) {
        this.dateKey = dateKey;
        this.content = content;
    }

    @NonNull
    public String getDateKey() {
        return dateKey;
    }

    public String getContent() {
        return content;
    }
}
