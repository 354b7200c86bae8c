/*
 * Checks under Robolectric that starting the app leaves its injectors, crash reporting, job
 * creator and preference defaults in place, by reading the application Robolectric builds and the
 * default shared preferences once start-up is done.
 */
package com.velrobex.yunocalendar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import app.core.calendar.job.CalendarJobCreator;

import com.evernote.android.job.JobManager;
import com.velrobex.irelandcalendar.R;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest's application starts: injectors filled, job creator registered, default settings written. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void onCreateInjectsRegistersAndSetsDefaults() {
        // Robolectric creates the manifest's application and runs its onCreate before the test
        // body, so every check below sees finished start-up; the implicit cast throws if the
        // manifest names another class.
        MyApplication app = ApplicationProvider.getApplicationContext();

        assertNotNull(app.androidInjector());
        assertNotNull(app.a());
        assertTrue(Fabric.isInitialized());
        assertTrue(JobManager.instance().getJobCreators().stream().anyMatch(c -> c instanceof CalendarJobCreator));

        Context context = app;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // reminders are on until the user turns them off
        assertTrue(prefs.getBoolean(context.getString(R.string.key_pref_reminder_on_off), false));
    }
}
