package app.calendar.ui.di.module;

import com.velrobex.yunocalendar.revamp.ui.notes.NotesActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerActivity;
import com.velrobex.yunocalendar.activity.CalendarEventsActivity;
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The activities that the application's injector fills.
 */
@Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    abstract RegionAdditionalInfoBrateTixActivity regionAdditionalInfoBrateTixActivity();

    // --- notes
    @ContributesAndroidInjector
    abstract NotesActivity notesActivity();

    // --- screens
    @ContributesAndroidInjector
    abstract RegionAdditionalInfoZonePickerActivity regionAdditionalInfoZonePickerActivity();

    @ContributesAndroidInjector
    abstract CalendarEventsActivity calendarEventsActivity();

    @ContributesAndroidInjector
    abstract SolarTermsActivity solarTermsActivity();
}
