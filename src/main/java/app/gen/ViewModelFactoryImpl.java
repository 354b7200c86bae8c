/*
 * Holds one provider per view model class and exposes all of them as a map keyed by fully
 * qualified class name. The constructor stores the handle, then initialize creates 39
 * SwitchingProvider objects with ids 0 to 38. Nothing is built until a provider's get is called.
 * Then the id picks a switch case that constructs a new view model from the singleton component's
 * dataRepository and, for some view models, its preferences. Most cases also pass a fresh m1.c_2,
 * and four also pass the stored handle. Each get call constructs a new view model object.
 */
package app.gen;

import androidx.lifecycle.d0_2;

import com.google.android.gms.internal.ads.kn0;
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel;
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel;
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacViewModel;
import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel;
import com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel;
import com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel;
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel;
import com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel;
import com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel;
import com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsViewModel;
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel;
import com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsViewModel;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemViewModel;
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel;
import com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionListViewModel;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel;
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel;
import com.velrobex.yunocalendar.revamp.ui.homesettings.HomeSettingsViewModel;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel;
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel;
import com.velrobex.yunocalendar.revamp.ui.longweekend.LongWeekendComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel;
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel;
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel;
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel;
import com.velrobex.yunocalendar.revamp.ui.referralform.ReferralFormViewModel;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixViewModel;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerViewModel;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel;
import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsViewModel;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsViewModel;
import com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel;

public final class ViewModelFactoryImpl extends ViewModelComponentBase {
    /**
     * Each provider field's position in initialize fixes its id, and that id must match the case
     * in SwitchingProvider.get(int) that builds the same view model type. Because generics are
     * erased, a mismatched id is not caught when the field is assigned.
     */
    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel> accountProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel> ralbeLiaProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel> almanacDetailsProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacViewModel> almanacProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel> azanProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel> birthdayProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel> calendarAccountProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsComposeViewModel> calendarCellDetailsProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel> calendarEventsProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsViewModel> calendarSettingsProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel> changePasswordProvider;

    /**
     * Id 11; its case passes dataRepository and a new m1.c_2.
     */
    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsViewModel> discoveryDetailsProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemViewModel> discoveryListItemProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel> discoveryListProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel> discoverySearchProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionListViewModel> exhibitionListProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel> flightSearchProvider;

    /**
     * Id 17; the first provider whose view model also receives handle.
     */
    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel> holidayProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.homesettings.HomeSettingsViewModel> homeSettingsProvider;

    /**
     * Id 19; its view model takes handle, preferences and dataRepository.
     */
    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel> interactive2Provider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel> loginEmailProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel> loginProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.longweekend.LongWeekendComposeViewModel> longWeekendProvider;

    /**
     * Id 23; its view model takes preferences and dataRepository but no handle.
     */
    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel> main2Provider;

    /**
     * Id 24; built from the same three dependencies as id 19, in the same order.
     */
    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel> notesComposeProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel> notificationProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel> onBoardingProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel> photoViewPagerProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.referralform.ReferralFormViewModel> referralFormProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel> referralProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixViewModel> brateTixProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerViewModel> zonePickerProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel> registrationProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsViewModel> reminderSettingsProvider;

    /**
     * Id 34; its view model takes handle and dataRepository only.
     */
    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.settings.SettingsComposeViewModel> settingsComposeProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsViewModel> solarTermsProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel> splashProvider;

    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel> verifyAccountProvider;

    /**
     * Id 38, the highest valid id.
     */
    public fu.a_2<com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel> yunoLunarDisplayProvider;

    /**
     * Captured once in the constructor and passed to each view model built with it, namely ids 17,
     * 19, 24 and 34.
     */
    public final d0_2 handle;

    public ViewModelFactoryImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
            d0_2 handleParam) {

        // SwitchingProvider reads handle only inside get, after construction has finished, so its
        // value is in place before any provider needs it.
        this.handle = handleParam;
        initialize(singletonCImpl);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SingletonComponentImpl singletonCImpl) {
        // Example: accountProvider.get() sends id 0 into the switch, which returns new
        // AccountViewModel(dataRepository value, new m1.c_2()).
        this.accountProvider = new SwitchingProvider<>(singletonCImpl, this, 0);
        this.ralbeLiaProvider = new SwitchingProvider<>(singletonCImpl, this, 1);
        this.almanacDetailsProvider = new SwitchingProvider<>(singletonCImpl, this, 2);
        this.almanacProvider = new SwitchingProvider<>(singletonCImpl, this, 3);
        this.azanProvider = new SwitchingProvider<>(singletonCImpl, this, 4);
        this.birthdayProvider = new SwitchingProvider<>(singletonCImpl, this, 5);
        this.calendarAccountProvider = new SwitchingProvider<>(singletonCImpl, this, 6);
        this.calendarCellDetailsProvider = new SwitchingProvider<>(singletonCImpl, this, 7);
        this.calendarEventsProvider = new SwitchingProvider<>(singletonCImpl, this, 8);
        this.calendarSettingsProvider = new SwitchingProvider<>(singletonCImpl, this, 9);
        this.changePasswordProvider = new SwitchingProvider<>(singletonCImpl, this, 10);
        this.discoveryDetailsProvider = new SwitchingProvider<>(singletonCImpl, this, 11);
        this.discoveryListItemProvider = new SwitchingProvider<>(singletonCImpl, this, 12);
        this.discoveryListProvider = new SwitchingProvider<>(singletonCImpl, this, 13);
        this.discoverySearchProvider = new SwitchingProvider<>(singletonCImpl, this, 14);
        this.exhibitionListProvider = new SwitchingProvider<>(singletonCImpl, this, 15);
        this.flightSearchProvider = new SwitchingProvider<>(singletonCImpl, this, 16);
        this.holidayProvider = new SwitchingProvider<>(singletonCImpl, this, 17);
        this.homeSettingsProvider = new SwitchingProvider<>(singletonCImpl, this, 18);
        this.interactive2Provider = new SwitchingProvider<>(singletonCImpl, this, 19);
        this.loginEmailProvider = new SwitchingProvider<>(singletonCImpl, this, 20);
        this.loginProvider = new SwitchingProvider<>(singletonCImpl, this, 21);
        this.longWeekendProvider = new SwitchingProvider<>(singletonCImpl, this, 22);
        this.main2Provider = new SwitchingProvider<>(singletonCImpl, this, 23);
        this.notesComposeProvider = new SwitchingProvider<>(singletonCImpl, this, 24);
        this.notificationProvider = new SwitchingProvider<>(singletonCImpl, this, 25);
        this.onBoardingProvider = new SwitchingProvider<>(singletonCImpl, this, 26);
        this.photoViewPagerProvider = new SwitchingProvider<>(singletonCImpl, this, 27);
        this.referralFormProvider = new SwitchingProvider<>(singletonCImpl, this, 28);
        this.referralProvider = new SwitchingProvider<>(singletonCImpl, this, 29);
        this.brateTixProvider = new SwitchingProvider<>(singletonCImpl, this, 30);
        this.zonePickerProvider = new SwitchingProvider<>(singletonCImpl, this, 31);
        this.registrationProvider = new SwitchingProvider<>(singletonCImpl, this, 32);
        this.reminderSettingsProvider = new SwitchingProvider<>(singletonCImpl, this, 33);
        this.settingsComposeProvider = new SwitchingProvider<>(singletonCImpl, this, 34);
        this.solarTermsProvider = new SwitchingProvider<>(singletonCImpl, this, 35);
        this.splashProvider = new SwitchingProvider<>(singletonCImpl, this, 36);
        this.verifyAccountProvider = new SwitchingProvider<>(singletonCImpl, this, 37);
        // The last assignment uses id 38. Any id outside 0 to 38 would reach the default branch
        // and throw AssertionError on first get.
        this.yunoLunarDisplayProvider = new SwitchingProvider<>(singletonCImpl, this, 38);
    }

    @Override
    public final mf.k_2 a() {
        // The 39 passed here and to the builder below equals the number of .b entries that follow.
        // Keep both numbers in step with the entry count when entries change.
        kn0.h(39, "expectedSize");
        // Keys are string literals, so moving or renaming a view model class without editing its
        // key leaves the entry under the old name. The raw fu.a_2 casts let providers of different
        // view model types share one value type.
        return new mf.e_2.a_2(39)
          .b("com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel", ((fu.a_2) (accountProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel", ((fu.a_2) (ralbeLiaProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel", ((fu.a_2) (almanacDetailsProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacViewModel", ((fu.a_2) (almanacProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel", ((fu.a_2) (azanProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel", ((fu.a_2) (birthdayProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel", ((fu.a_2) (calendarAccountProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsComposeViewModel", ((fu.a_2) (calendarCellDetailsProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel", ((fu.a_2) (calendarEventsProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsViewModel", ((fu.a_2) (calendarSettingsProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel", ((fu.a_2) (changePasswordProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsViewModel", ((fu.a_2) (discoveryDetailsProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemViewModel", ((fu.a_2) (discoveryListItemProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel", ((fu.a_2) (discoveryListProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel", ((fu.a_2) (discoverySearchProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionListViewModel", ((fu.a_2) (exhibitionListProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel", ((fu.a_2) (flightSearchProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel", ((fu.a_2) (holidayProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.homesettings.HomeSettingsViewModel", ((fu.a_2) (homeSettingsProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel", ((fu.a_2) (interactive2Provider)))
          .b("com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel", ((fu.a_2) (loginEmailProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel", ((fu.a_2) (loginProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.longweekend.LongWeekendComposeViewModel", ((fu.a_2) (longWeekendProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel", ((fu.a_2) (main2Provider)))
          .b("com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel", ((fu.a_2) (notesComposeProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel", ((fu.a_2) (notificationProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel", ((fu.a_2) (onBoardingProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel", ((fu.a_2) (photoViewPagerProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.referralform.ReferralFormViewModel", ((fu.a_2) (referralFormProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel", ((fu.a_2) (referralProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixViewModel", ((fu.a_2) (brateTixProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerViewModel", ((fu.a_2) (zonePickerProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel", ((fu.a_2) (registrationProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsViewModel", ((fu.a_2) (reminderSettingsProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.settings.SettingsComposeViewModel", ((fu.a_2) (settingsComposeProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsViewModel", ((fu.a_2) (solarTermsProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel", ((fu.a_2) (splashProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel", ((fu.a_2) (verifyAccountProvider)))
          .b("com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel", ((fu.a_2) (yunoLunarDisplayProvider)))
          .a();
    }

    /**
     * Stores which view model to build as an int and defers all construction to get. The two
     * component references give each case the singleton's dataRepository and preferences providers
     * and the factory's handle.
     */
    public static final class SwitchingProvider<T> implements fu.a_2<T> {
        public final SingletonComponentImpl singletonCImpl;

        public final ViewModelFactoryImpl viewModelCImpl;

        /**
         * Selects the switch case; valid values are 0 to 38, and any other value makes get throw
         * AssertionError carrying the id.
         */
        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonCImpl,
                ViewModelFactoryImpl viewModelCImpl,
                int id) {
            this.singletonCImpl = singletonCImpl;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
        }

        /**
         * This is the method the map from a exposes; each call passes the stored id to get(int).
         */
        @Override
        public T get() {
            // Erasure means this cast is not checked here; a wrong id would show up as
            // ClassCastException only where the caller uses the result as its expected type.
            @SuppressWarnings("unchecked")
            T result = (T) get(id);
            return result;
        }

        /**
         * Every call constructs a new view model and asks singletonCImpl's providers for
         * dependencies again. Each view model that takes an m1.c_2 gets its own new instance, so
         * no two share it.
         */
        private Object get(int id) {
            // Constructors come in a few shapes. Most take dataRepository plus a new m1.c_2. Ids
            // 5, 7, 9, 18, 22 and 33 take dataRepository alone. Ids 17, 19, 24 and 34 take handle
            // first. Ids 19, 23 and 24 take preferences before dataRepository.
            switch (id) {
                case 0: {
                    // Example: two calls to accountProvider.get() land here twice and return two
                    // distinct AccountViewModel objects.
                    return (T) new AccountViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 1: {
                    return (T) new RalbeLiaViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 2: {
                    return (T) new AlmanacDetailsViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 3: {
                    return (T) new AlmanacViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 4: {
                    return (T) new AzanViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 5: {
                    // Takes only dataRepository, with no m1.c_2.
                    return (T) new BirthdayViewModel(singletonCImpl.dataRepository.get());
                }
                case 6: {
                    return (T) new CalendarAccountViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 7: {
                    // Takes only dataRepository, like ids 5, 9, 18, 22 and 33.
                    return (T) new CalendarCellDetailsComposeViewModel(singletonCImpl.dataRepository.get());
                }
                case 8: {
                    return (T) new CalendarEventsViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 9: {
                    return (T) new CalendarSettingsViewModel(singletonCImpl.dataRepository.get());
                }
                case 10: {
                    return (T) new ChangePasswordViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 11: {
                    return (T) new DiscoveryDetailsViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 12: {
                    return (T) new DiscoveryListItemViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 13: {
                    return (T) new DiscoveryListViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 14: {
                    return (T) new DiscoverySearchViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 15: {
                    return (T) new ExhibitionListViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 16: {
                    return (T) new FlightSearchViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 17: {
                    // The first case to pass handle, placed before dataRepository in the argument
                    // list.
                    return (T) new HolidayViewModel(viewModelCImpl.handle, singletonCImpl.dataRepository.get());
                }
                case 18: {
                    return (T) new HomeSettingsViewModel(singletonCImpl.dataRepository.get());
                }
                case 19: {
                    // Takes handle, preferences and dataRepository in that order, the same order
                    // as id 24.
                    return (T) new Interactive2ViewModel(viewModelCImpl.handle, singletonCImpl.preferences.get(), singletonCImpl.dataRepository.get());
                }
                case 20: {
                    return (T) new LoginEmailViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 21: {
                    return (T) new LoginViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 22: {
                    return (T) new LongWeekendComposeViewModel(singletonCImpl.dataRepository.get());
                }
                case 23: {
                    // Takes preferences first, then dataRepository, and no handle.
                    return (T) new Main2ViewModel(singletonCImpl.preferences.get(), singletonCImpl.dataRepository.get());
                }
                case 24: {
                    // Takes the same three dependencies as id 19, in the same order.
                    return (T) new NotesComposeViewModel(viewModelCImpl.handle, singletonCImpl.preferences.get(), singletonCImpl.dataRepository.get());
                }
                case 25: {
                    return (T) new NotificationViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 26: {
                    return (T) new OnBoardingViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 27: {
                    return (T) new PhotoViewPagerViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 28: {
                    return (T) new ReferralFormViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 29: {
                    return (T) new ReferralViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 30: {
                    return (T) new RegionAdditionalInfoBrateTixViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 31: {
                    return (T) new RegionAdditionalInfoZonePickerViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 32: {
                    return (T) new RegistrationViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 33: {
                    // Takes only dataRepository, with no m1.c_2.
                    return (T) new ReminderSettingsViewModel(singletonCImpl.dataRepository.get());
                }
                case 34: {
                    // The last case to pass handle; it takes handle and dataRepository only.
                    return (T) new SettingsComposeViewModel(viewModelCImpl.handle, singletonCImpl.dataRepository.get());
                }
                case 35: {
                    return (T) new SolarTermsViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 36: {
                    return (T) new SplashViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 37: {
                    return (T) new VerifyAccountViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                case 38: {
                    // Id 38, used only by yunoLunarDisplayProvider, is the highest case.
                    return (T) new YunoLunarDisplayViewModel(singletonCImpl.dataRepository.get(), new m1.c_2());
                }
                // Reached only by an id outside 0 to 38. A provider added with a new id but no
                // matching case would throw here on its first get.
                default: throw new AssertionError(id);
            }
        }
    }
}
