/*
 * Wraps a note from either the Room table or the older SQLite store in one immutable object. The
 * list helpers convert whole query results. getCalendar parses the key into a date, and
 * getCountdownText measures that date against today's midnight. Sorting compares the keys as
 * strings, which for eight-digit yyyyMMdd keys gives date order.
 */
package com.velrobex.yunocalendar.revamp.data.model;

import android.content.Context;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.CalendarNotes;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A day's note as the screens show it, from either store: the day's yyyyMMdd key, the text, and
 * whether a reminder is on and can still fire (the day lies after latestReminderPossible).
 * Notes sort by day.
 */
public class CalendarNotes2 implements Comparable<CalendarNotes2> {

    private final String dateKey;
    private final String notes;
    private final boolean reminderEnabled;
    /**
     * Null unless the full constructor or the older-store constructor with a cutoff supplied it.
     */
    private final Calendar latestReminderPossible;
    /**
     * True only when a caller passes true to the full constructor or the three-argument
     * older-store constructor.
     */
    private final boolean reminderFunctionSupported;

    public CalendarNotes2(String dateKey, String notes, boolean reminderEnabled, Calendar latestReminderPossible,
                          boolean reminderFunctionSupported) {
        this.dateKey = dateKey;
        this.notes = notes;
        this.reminderEnabled = reminderEnabled;
        this.latestReminderPossible = latestReminderPossible;
        this.reminderFunctionSupported = reminderFunctionSupported;
    }

    public CalendarNotes2(String dateKey, String notes) {
        this(dateKey, notes, false, null, false);
    }

    /**
     * Keeps the Room note's reminder flag but sets no reminder cutoff and marks reminders
     * unsupported.
     */
    public CalendarNotes2(CalendarNotesRoom note) {
        this(note.id, note.notes, note.reminderEnabled, null, false);
    }

    /**
     * The result has its reminder off and unsupported, with no cutoff.
     */
    public CalendarNotes2(CalendarNotes note) {
        this(note.getUuid(), note.getNotes());
    }

    /**
     * A note of the older store, which keeps no reminder flag (so its reminder is off), with when
     * reminders are possible and whether they are supported at all.
     */
    public CalendarNotes2(CalendarNotes note, Calendar latestReminderPossible, boolean reminderFunctionSupported) {
        this(note.getUuid(), note.getNotes(), false, latestReminderPossible, reminderFunctionSupported);
    }

    /**
     * Builds one CalendarNotes2 per Room row, in the same order.
     */
    public static ArrayList<CalendarNotes2> getListFromCalendarNotesRoom(ArrayList<CalendarNotesRoom> notes) {
        ArrayList<CalendarNotes2> list = new ArrayList<>();
        for (CalendarNotesRoom note : notes) {
            list.add(new CalendarNotes2(note));
        }
        return list;
    }

    /**
     * Converts notes of the older store, giving each one the same reminder cutoff and support
     * flag.
     */
    public static ArrayList<CalendarNotes2> getListFromCalendarNotesRoom(List<CalendarNotes> notes, Calendar latestReminderPossible,
                                                                         boolean reminderFunctionSupported) {
        ArrayList<CalendarNotes2> list = new ArrayList<>();
        for (CalendarNotes note : notes) {
            list.add(new CalendarNotes2(note, latestReminderPossible, reminderFunctionSupported));
        }
        return list;
    }

    public String getDateKey() {
        return dateKey;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isReminderEnabled() {
        return reminderEnabled;
    }

    public boolean isReminderFunctionSupported() {
        return reminderFunctionSupported;
    }

    public Calendar getLatestReminderPossible() {
        return latestReminderPossible;
    }

    /**
     * The day of the note at midnight.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        try {
            // Parses at midnight in the default time zone. SimpleDateFormat is lenient by default,
            // so 20240230 becomes 1 March 2024. A key that cannot be parsed throws
            // IllegalStateException instead of returning a wrong day.
            calendar.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(dateKey));
        } catch (ParseException e) {
            throw new IllegalStateException("Not a yyyyMMdd key: " + dateKey, e);
        }
        return calendar;
    }

    /**
     * Today, tomorrow, yesterday, or the days to go or gone.
     */
    public String getCountdownText(Context context) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Dividing by the length of a day and rounding absorbs a one-hour daylight-saving shift,
        // so a 23-hour gap still counts as 1. For example, a note three days ahead gives 259200000
        // / 86400000 = 3.
        long days = Math.round((getCalendar().getTimeInMillis() - today.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
        // The checks for 0, 1 and -1 come first, so only larger gaps use the counted strings; past
        // days receive the positive count -days.
        if (days == 0) {
            return context.getString(R.string.calendar_cell_details_today);
        } else if (days == 1) {
            return context.getString(R.string.calendar_cell_details_tomorrow);
        } else if (days == -1) {
            return context.getString(R.string.calendar_cell_details_yesterday);
        } else if (days > 0) {
            return context.getString(R.string.calendar_cell_details_days_to_go, days);
        } else {
            return context.getString(R.string.calendar_cell_details_days_ago, -days);
        }
    }

    @Override
    public int compareTo(CalendarNotes2 other) {
        // String order equals date order only because every key has the same eight-digit width.
        return dateKey.compareTo(other.dateKey);
    }
}
