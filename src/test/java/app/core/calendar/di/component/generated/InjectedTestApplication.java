package app.core.calendar.di.component.generated;

import android.app.Application;

import app.calendar.repository.CalendarSettings;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Proxy;

/**
 * Application for screen tests: hands out the activity injector of the app's real component, as
 * MyApplication does. Its data manager answers only getContext() (the screens under test read no
 * calendar data).
 */
public class InjectedTestApplication extends Application implements HasAndroidInjector {

    public MyAppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        CalendarSettings settings = (CalendarSettings) Proxy.newProxyInstance(getClassLoader(), new Class<?>[] {CalendarSettings.class},
                (proxy, method, args) -> method.getName().equals("getContext") ? this : null);
        component = DaggerMyAppComponent.builder().application(this).calendarSettings(settings).build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.activityInjector();
    }
}
