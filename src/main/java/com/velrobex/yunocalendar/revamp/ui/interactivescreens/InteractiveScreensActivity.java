package com.velrobex.yunocalendar.revamp.ui.interactivescreens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrobex.yunocalendar.model.MainScreenActionItem;

import java.util.ArrayList;

/**
 * The interactive calendar: the pages of a year (its long weekends and its months), opened at a
 * month, a day, a page or the first page of an action type.
 */
public class InteractiveScreensActivity extends AppCompatActivity {

    public static final String EXTRA_YEAR = "year";
    /** 1 to 12. */
    public static final String EXTRA_MONTH = "month";
    /** The day of the month whose details open with the page, or -1 for none. */
    public static final String EXTRA_DAY = "day";
    /** The pages, as JSON. */
    public static final String EXTRA_ITEMS = "items";
    public static final String EXTRA_POSITION = "position";
    /** The action type (MainScreenActionItem.getType) of the page to open. */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SHOW_CELL_DETAILS = "show_cell_details";
    public static final String EXTRA_FROM_NOTE = "from_note";
    /** With EXTRA_FROM_NOTE: true after a note was added, false after one was edited. */
    public static final String EXTRA_NEW_NOTE = "new_note";

    /** Opens the month, and the day's details when day is not -1. */
    public static void startWithDate(Context context, int year, int month, int day, boolean showCellDetails) {
        context.startActivity(dateIntent(context, year, month, day, showCellDetails));
    }

    public static void launch(Context context, int year, int month, int day, boolean showCellDetails) {
        startWithDate(context, year, month, day, showCellDetails);
    }

    /** Opens the day after one of its notes was added (isNewNote) or edited. */
    public static void launchFromNote(Activity activity, int year, int month, int day, boolean showCellDetails, boolean isNewNote) {
        Intent intent = dateIntent(activity, year, month, day, showCellDetails);
        intent.putExtra(EXTRA_FROM_NOTE, true);
        intent.putExtra(EXTRA_NEW_NOTE, isNewNote);
        activity.startActivity(intent);
    }

    /** Opens the pages at the first one of the given action type. */
    public static void startWithActions(Activity activity, ArrayList<MainScreenActionItem> items, int type, boolean showCellDetails) {
        Intent intent = itemsIntent(activity, items, showCellDetails);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    /** Opens the pages at the given position. */
    public static void start(Context context, ArrayList<MainScreenActionItem> items, int position, boolean showCellDetails) {
        Intent intent = itemsIntent(context, items, showCellDetails);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    private static Intent dateIntent(Context context, int year, int month, int day, boolean showCellDetails) {
        Intent intent = new Intent(context, InteractiveScreensActivity.class);
        intent.putExtra(EXTRA_YEAR, year);
        intent.putExtra(EXTRA_MONTH, month);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(EXTRA_SHOW_CELL_DETAILS, showCellDetails);
        return intent;
    }

    private static Intent itemsIntent(Context context, ArrayList<MainScreenActionItem> items, boolean showCellDetails) {
        Intent intent = new Intent(context, InteractiveScreensActivity.class);
        intent.putExtra(EXTRA_ITEMS, new Gson().toJson(items));
        intent.putExtra(EXTRA_SHOW_CELL_DETAILS, showCellDetails);
        return intent;
    }

    /** The pages carried by the intent, or null when it carries a date instead. */
    public static ArrayList<MainScreenActionItem> itemsOf(Intent intent) {
        String json = intent.getStringExtra(EXTRA_ITEMS);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<MainScreenActionItem>>() {}.getType());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
