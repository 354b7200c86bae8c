package app.calendar.ui.di.module;

import android.app.Application;
import android.content.Context;

import app.calendar.repository.CalendarSettings;
import app.page.list.PageListAdapter;
import app.ui.binder.BinderAdapter;
import app.ui.binder.DefaultBinderAdapter;

import java.util.ArrayList;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects the screens and presenters are built with.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    public static CalendarSettings provideCalendarSettings(Application application) {
        return new CalendarSettings() {
            @Override
            public Context getContext() {
                return application;
            }
        };
    }

    @Provides
    public static BinderAdapter provideBinderAdapter() {
        return new DefaultBinderAdapter();
    }

    @Provides
    public static PageListAdapter providePageListAdapter() {
        return new PageListAdapter(new ArrayList<>());
    }
}
