/*
 * Starts the application. attachBaseContext installs MultiDex on pre-5.0 devices. onCreate builds
 * the Dagger component and injects this object's fields first, then initialises crash reporting,
 * icon fonts, Joda time zones, app services, purchase settings, preference defaults and the job
 * manager in a fixed sequence. The injected activity and worker injectors are returned by
 * androidInjector() and a(), so both are null until onCreate has run the injection.
 */
package com.velrobex.yunocalendar;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.work.Worker;

import app.core.calendar.di.component.generated.DaggerMyAppComponent;
import app.core.calendar.di.component.generated.MyAppComponent;
import app.core.calendar.job.CalendarJobCreator;
import app.core.calendar.startup.tasks.StartupInitializer;
import app.localisation.AppServices;

import b.g.a.a;
import com.evernote.android.job.JobManager;
import b.l.b.b.f.k.o_2;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.joanzapata.iconify.fonts.WeathericonsModule;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.CalendarNotes;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import androidx.multidex.MultiDex;
import androidx.preference.PreferenceManager;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import app.calendar.datamanager.DataManager;

import net.danlew.android.joda.JodaTimeAndroid;

import java.io.File;


public class MyApplication extends Application implements HasAndroidInjector, a {

    @Inject
    public DispatchingAndroidInjector<Object> activityInjector;
    @Inject
    public DispatchingAndroidInjector<Worker> workerInjector;


    @Inject
    public Fabric crashReporter;

    /** The data manager of the Compose screens (compose area). */
    @Inject
    public DataManager dataManager;

    @Override
    public AndroidInjector<Worker> a() {
        return workerInjector;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The step runs only on a VM without multidex support (before 5.0). If getApplicationInfo() throws, the error is
        // ignored and the step is skipped. Any other exception aborts startup as a
        // RuntimeException that keeps only the message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ApplicationInfo applicationInfo = null;
            try {
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException ignored) {
                }
                if (applicationInfo != null) {
                    MultiDex.install(this);
                }
            } catch (Exception ex) {
                throw new RuntimeException("MultiDex installation failed (" + ex.getMessage() + ").");
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return activityInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MyAppComponent.Builder componentBuilder = DaggerMyAppComponent.builder();
        componentBuilder.application(this);
        MyAppComponent appComponent = componentBuilder.build();
        // The injection must come first, because crashReporter, used just below, and both
        // injectors are only set by it. Without it, Fabric.with would receive null.
        appComponent.inject(this);

        o_2.x(false);
        Fabric.with(crashReporter);
        // Registers the three icon font modules so their icon keys can be resolved when text is
        // rendered.
        Iconify.with(new WeathericonsModule())
                .with(new MaterialCommunityModule())
                .with(new MaterialModule());
        // Loads Joda-Time's time-zone data for Android before any Joda date code runs.
        JodaTimeAndroid.init(this);
        o_2.v(getApplicationContext());
        o_2.A(getApplicationContext());
        AppServices.init(getApplicationContext());
        // --- ads: the in-app purchase manager the ad screens check the remove-ads purchase with
        AppServices.iapManager = new app.billing.purchase.PurchaseHelper();
        // singletonList is immutable, so code that later tries to add to titles throws
        // UnsupportedOperationException. The list holds only the remove-ads SKU id.
        app.billing.purchase.CalendarHelper.titles = java.util.Collections.singletonList(getString(R.string.sku_remove_ads_id));
        StartupInitializer.init(getApplicationContext());
        o_2.y(o_2.o());
        o_2.z(o_2.p());
        o_2.w(o_2.r(false));
        // With readAgain set to false, the XML defaults are written only on the first run, so
        // values the user has already changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.reminder_preference, false);
        PreferenceManager.setDefaultValues(this, R.xml.calendar_ui_preference, false);
        o_2.a(o_2.u(this));

        // Creates the JobManager for this application and registers CalendarJobCreator, which it
        // then uses to create jobs.
        JobManager.create(this).addJobCreator(new CalendarJobCreator());
        b.s.d.g.a.a.e(getApplicationContext(), 1, new CalendarNotes());
    }

}
