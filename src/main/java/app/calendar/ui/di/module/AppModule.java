package app.calendar.ui.di.module;

import android.app.Application;
import android.content.Context;

import app.calendar.repository.CalendarSettings;
import app.page.list.PageListAdapter;
import app.ui.binder.BinderAdapter;
import app.ui.binder.DefaultBinderAdapter;

import java.lang.reflect.Proxy;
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
        // Until the data manager (CalendarRepository) is built, the settings answer only
        // getContext; every other method returns null/0/false.
        return (CalendarSettings) Proxy.newProxyInstance(CalendarSettings.class.getClassLoader(),
                new Class<?>[]{CalendarSettings.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getContext")) {
                        return application;
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    return type.isPrimitive() && type != void.class ? 0 : null;
                });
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
