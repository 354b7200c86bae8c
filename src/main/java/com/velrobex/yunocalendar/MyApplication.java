package com.velrobex.yunocalendar;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.work.Worker;

import app.core.calendar.di.component.generated.DaggerMyAppComponent;
import app.core.calendar.job.CalendarJobCreator;
import app.core.calendar.startup.tasks.StartupInitializer;

import b.g.a.a;
import b.i.a.a.h_2;
import b.l.b.b.f.k.o_2;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.joanzapata.iconify.fonts.WeathericonsModule;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.CalendarNotes;

import dagger.android.DispatchingAndroidInjector;

import e.t.e_2;
import e.u.j_2;

import g.a.b_2;

import java.io.File;

import l.a.a.a.f_2;

public class MyApplication extends Application implements b_2, a {

    public DispatchingAndroidInjector<Object> activityInjector;
    public DispatchingAndroidInjector<Worker> workerInjector;


    public f_2 crashReporter;

    /**
     * a() returns workerInjector and l() returns activityInjector. Both are filled only by the
     * injection in onCreate.
     */
    @Override
    public g.a.a<Worker> a() {
        return workerInjector;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The step runs only when e_2.b_4 is false. If getApplicationInfo() throws, the error is
        // ignored and the step is skipped. Any other exception aborts startup as a
        // RuntimeException that keeps only the message.
        if (!e_2.b_4) {
            ApplicationInfo applicationInfo = null;
            try {
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException ignored) {
                }
                if (applicationInfo != null) {
                    e_2.d(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes", "", true);
                }
            } catch (Exception ex) {
                throw new RuntimeException("MultiDex installation failed (" + ex.getMessage() + ").");
            }
        }
    }

    @Override
    public g.a.a<Object> l() {
        return activityInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        DaggerMyAppComponent.Builder componentBuilder = (DaggerMyAppComponent.Builder) DaggerMyAppComponent.builder();
        componentBuilder.application(this);
        DaggerMyAppComponent appComponent = (DaggerMyAppComponent) componentBuilder.build();
        appComponent.inject(this);

        o_2.x(false);
        f_2.b(crashReporter);
        Iconify.with(new WeathericonsModule())
                .with(new MaterialCommunityModule())
                .with(new MaterialModule());
        p.a.a.a.a.a(this);
        o_2.v(getApplicationContext());
        o_2.A(getApplicationContext());
        StartupInitializer.init(getApplicationContext());
        o_2.y(o_2.o());
        o_2.z(o_2.p());
        o_2.w(o_2.r(false));
        j_2.f(this, R.xml.reminder_preference, false);
        j_2.f(this, R.xml.calendar_ui_preference, false);
        o_2.a(o_2.u(this));

        // Registered last, after all the setup above has run.
        h_2.e(this).a(new CalendarJobCreator());
        b.s.d.g.a.a.e(getApplicationContext(), 1, new CalendarNotes());
    }

}
