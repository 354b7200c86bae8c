package app.core.calendar.di.component.generated;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Application for screen tests: hands out the activity injector of the app's real component, as
 * MyApplication does, with the app's own data manager.
 */
public class InjectedTestApplication extends Application implements HasAndroidInjector {

    public MyAppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerMyAppComponent.builder().application(this).build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.activityInjector();
    }
}
