package app.calendar.ui.di.module;

import com.velrobex.yunocalendar.revamp.ui.notes.NotesActivity;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;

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

    // --- sign-in
    @ContributesAndroidInjector
    abstract RegistrationActivity registrationActivity();

    @ContributesAndroidInjector
    abstract VerifyAccountActivity verifyAccountActivity();
}
