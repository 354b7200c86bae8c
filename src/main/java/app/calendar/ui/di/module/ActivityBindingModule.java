/*
 * Registers per-screen injectors with dagger.android. For each abstract method marked
 * @ContributesAndroidInjector, Dagger generates a subcomponent seeded with the returned type. The
 * application's dispatching injector uses that subcomponent when that activity, fragment, dialog
 * or worker asks to be injected. The methods are never called; only their return types and listed
 * modules matter. Each subcomponent inherits the parent component's bindings.
 */
package app.calendar.ui.di.module;

import com.velrobex.yunocalendar.job.CheckReminderWorker;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import com.velrobex.yunocalendar.revamp.ui.notes.NotesActivity;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerActivity;
import com.velrobex.yunocalendar.activity.CalendarEventsActivity;
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity;

import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity;
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity;
import app.ui.longweekend.LongWeekendFragment;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreensActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;

import app.calendar.mainscreen.yearactions.YearActionsFragment;
import app.calendar.mainscreen.yearactions.YearActionsFragmentModule;
import app.calendar.mainscreen.yeargallery.YearGalleryFragment;
import app.fentavel.FentaVelFragment;
import app.holiday.list.HolidayFragment;
import app.holiday.list.HolidayFragmentModule;
import com.velrobex.yunocalendar.revamp.ui.holiday.MainHolidayActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The activities that the application's injector fills.
 */
@Module
public abstract class ActivityBindingModule {

    /**
     * Declaration order carries no meaning; each entry yields its own subcomponent, so entries can
     * move between the grouping comments freely.
     */
    @ContributesAndroidInjector
    abstract RegionAdditionalInfoBrateTixActivity regionAdditionalInfoBrateTixActivity();

    // --- notes
    @ContributesAndroidInjector
    abstract NotesActivity notesActivity();

    // --- sign-in
    @ContributesAndroidInjector
    abstract LoginActivity loginActivity();

    /**
     * Each injection builds a fresh subcomponent, so anything it creates belongs to that one
     * screen instance and is not shared with the other sign-in screens.
     */
    @ContributesAndroidInjector
    abstract LoginEmailActivity loginEmailActivity();

    @ContributesAndroidInjector
    abstract RegistrationActivity registrationActivity();

    @ContributesAndroidInjector
    abstract VerifyAccountActivity verifyAccountActivity();
    // --- holidays
    @ContributesAndroidInjector
    abstract PhotoViewPagerActivity photoViewPagerActivity();

    @ContributesAndroidInjector
    abstract MainHolidayActivity mainHolidayActivity();

    /**
     * HolidayFragmentModule is installed only in this fragment's subcomponent, so its bindings are
     * visible here and not to the other entries.
     */
    @ContributesAndroidInjector(modules = HolidayFragmentModule.class)
    abstract HolidayFragment holidayFragment();

    @ContributesAndroidInjector
    abstract YearGalleryFragment yearGalleryFragment();

    /**
     * The module's GridLayoutManager provider asks for a YearActionsFragment. That works because
     * the subcomponent binds the instance being injected as its seed, and dropping the module
     * leaves the adapter and grid unprovided.
     */
    @ContributesAndroidInjector(modules = YearActionsFragmentModule.class)
    abstract YearActionsFragment yearActionsFragment();

    /**
     * No modules listed: the fragment can inject only what the parent component already provides,
     * otherwise Dagger fails at build time.
     */
    @ContributesAndroidInjector
    abstract FentaVelFragment fentaVelFragment();
    // --- settings (reminders): the worker MyApplication's worker injector fills
    @ContributesAndroidInjector
    abstract CheckReminderWorker checkReminderWorker();
    // --- screens
    @ContributesAndroidInjector
    abstract RegionAdditionalInfoZonePickerActivity regionAdditionalInfoZonePickerActivity();

    /**
     * Removing an entry leaves its type without an injector factory, and its inject call then
     * fails at run time rather than at build time.
     */
    @ContributesAndroidInjector
    abstract CalendarEventsActivity calendarEventsActivity();

    // --- settings
    @ContributesAndroidInjector
    abstract SettingsActivity settingsActivity();
    @ContributesAndroidInjector
    abstract SolarTermsActivity solarTermsActivity();

    @ContributesAndroidInjector
    abstract RalbeLiaActivity ralbeLiaActivity();

    @ContributesAndroidInjector
    abstract LongWeekendFragment longWeekendFragment();

    @ContributesAndroidInjector
    abstract InteractiveScreensActivity interactiveScreensActivity();

    @ContributesAndroidInjector
    abstract FlightSearchActivity flightSearchActivity();

    // --- home
    @ContributesAndroidInjector
    abstract app.calendar.celldetails.CalCellDetailsDialog calCellDetailsDialog();

    /**
     * Fully qualified return types work the same as imported ones; the generated injector is keyed
     * by the class itself.
     */
    @ContributesAndroidInjector
    abstract app.core.calendar.screens.ui.month.CalendarMonthFragment calendarMonthFragment();

    @ContributesAndroidInjector
    abstract app.ui.home.main.HomeFragment homeFragment();

    // --- start
    @ContributesAndroidInjector
    abstract com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity splashActivity();

    @ContributesAndroidInjector
    abstract com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity onBoardingActivity();

    @ContributesAndroidInjector
    abstract com.velrobex.yunocalendar.revamp.ui.main.MainActivity mainActivity();

    // --- rest: the loading dialog
    @ContributesAndroidInjector
    abstract app.ui.loading.LoadingDialogFragment loadingDialogFragment();

    // --- rest: the azan dialog
    @ContributesAndroidInjector
    abstract app.settings.azan.AzanDialogFragment azanDialogFragment();

    // --- notif: the push-message dialog
    @ContributesAndroidInjector
    abstract app.notification.NotificationDialogFragment notificationDialogFragment();
}
