package com.velrobex.yunocalendar.revamp.ui.notes;

import android.app.Application;

import app.calendar.core.data.repository.local.db.notes.LocalCalendarDataSource;
import app.calendar.repository.CalendarSettings;
import app.core.calendar.di.component.generated.DaggerMyAppComponent;
import app.core.calendar.di.component.generated.MyAppComponent;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

import l.d.p_2;

/**
 * Application for the notes screen tests: the app's real component and icon fonts (as
 * MyApplication sets them up), over a data manager whose notes members read the Room notes store
 * the way CalendarRepository's do (getNotesList, getNotesByKeyword: the store's rows as notes,
 * sorted by day).
 */
public class NotesTestApplication extends Application implements HasAndroidInjector {

    public AppRoomDatabase database;
    public LocalCalendarDataSource notes;
    public MyAppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        Iconify.with(new MaterialCommunityModule());
        database = AppRoomDatabase.create(this);
        notes = new LocalCalendarDataSource(database);
        CalendarSettings settings = (CalendarSettings) Proxy.newProxyInstance(getClassLoader(), new Class<?>[] {CalendarSettings.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext":
                            return this;
                        case "getNotesList":
                            return notes.getNotesForYear((Integer) args[0]).d(NotesTestApplication::sorted);
                        case "getNotesByKeyword":
                            return notes.getNotesFilter((String) args[0], (Integer) args[1]).d(NotesTestApplication::sorted);
                        default:
                            return null;
                    }
                });
        component = DaggerMyAppComponent.builder().application(this).calendarSettings(settings).build();
    }

    static p_2<ArrayList<CalendarNotes2>> sorted(ArrayList<CalendarNotesRoom> rows) {
        ArrayList<CalendarNotes2> list = CalendarNotes2.getListFromCalendarNotesRoom(rows);
        Collections.sort(list);
        return p_2.g(list);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.activityInjector();
    }
}
