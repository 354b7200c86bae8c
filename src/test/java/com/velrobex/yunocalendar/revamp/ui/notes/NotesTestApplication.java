package com.velrobex.yunocalendar.revamp.ui.notes;

import android.app.Application;

import app.calendar.core.data.repository.local.db.notes.LocalCalendarDataSource;
import app.core.calendar.di.component.generated.DaggerMyAppComponent;
import app.core.calendar.di.component.generated.MyAppComponent;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Application for the notes screen tests: the app's real component and icon fonts (as
 * MyApplication sets them up), with the app's own data manager; tests write notes into the Room
 * notes store it reads.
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
        component = DaggerMyAppComponent.builder().application(this).build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.activityInjector();
    }
}
