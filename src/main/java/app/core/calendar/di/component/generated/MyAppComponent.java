package app.core.calendar.di.component.generated;

import android.app.Application;

import app.calendar.ui.di.module.ActivityBindingModule;
import app.calendar.ui.di.module.AppModule;
import app.core.calendar.di.factory.ViewModelModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.DispatchingAndroidInjector;

/**
 * The application's injection graph; Dagger generates DaggerMyAppComponent from it.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, ViewModelModule.class, ActivityBindingModule.class})
public interface MyAppComponent {

    /** The injector the application hands to its activities. */
    DispatchingAndroidInjector<Object> activityInjector();

    /** Fills the application's injectors and crash reporter. */
    void inject(com.velrobex.yunocalendar.MyApplication application);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        MyAppComponent build();
    }
}
