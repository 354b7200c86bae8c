package com.velrobex.calendardatamodel.model.birthday;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The birthdays of one day: the day's yyyyMMdd key (its year is the birth year) and the names,
 * one a line.
 */
@Entity(tableName = "birthday")
public class Birthday {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "date_key")
    private String dateKey;

    @ColumnInfo(name = "content")
    private String content;

    public Birthday(@NonNull String dateKey, String content) {
        this.dateKey = dateKey;
        this.content = content;
    }

    @Ignore
    public Birthday(Calendar calendar, List<String> names) {
        this(new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime()), TextUtils.join("\n", names));
    }

    @NonNull
    public String getDateKey() {
        return dateKey;
    }

    public String getContent() {
        return content;
    }
}
