/*
 * Builds the main settings list with the androidx preference library. onCreatePreferences inflates
 * settings_preference, optionally narrows it to a nested screen by key, and stores categories and
 * entries in fields. It then sets summaries, removes entries according to the ad state and
 * sign-in, and finally attaches one click listener per entry, each built with this fragment.
 * Between onStart and onStop the fragment is registered on the default EventBus. Its handlers
 * refresh labels, retitle the rewarded ads entry, drop signed-out entries and swap the calendar
 * data entry's click listener. Listeners and handlers reach SettingsActivity through getActivity,
 * so the fragment must be attached to one.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenAppVersionEvent;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenBirthdayEvent;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenBirthdayLogoutEvent;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenRegionLabelEvent;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenRewardedAdsButtonEvent;
import com.velrobex.yunocalendar.model.Region;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ads.AdConfig;
import app.billing.purchase.CalendarHelper;
import app.localisation.AppServices;
import app.settings.backup.BackupClickListener;
import app.settings.backup.BackupPresenter;
import b.l.b.b.f.k.o_2;
import calendar.birthday.BirthdaySummaryHelper;
import calendar.util.CalendarUtil;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class SettingsFragment extends PreferenceFragmentCompat {

    //preference items
    public Preference removeAds;
    public Preference restorePurchase;
    public Preference calendarData;
    public Preference calendarUi;
    public Preference reminderSettings;
    public Preference appNotificationSettings;
    public Preference homeScreenSettings;
    public Preference region;
    public Preference language;
    public Preference theme;
    public Preference birthday;
    public Preference credits;
    public Preference notesBackup;
    public Preference notesRestore;
    public Preference rateUs;
    public Preference feedback;
    public Preference share;
    public Preference appVersion;
    public Preference termsOfUse;
    public Preference privacyPolicy;
    public Preference contactUs;
    public Preference moreApps;
    public Preference logout;
    public Preference rewardedAds;
    public PreferenceCategory adsCategory;
    /**
     * The settings and app categories are kept as fields because the sign-out event handler
     * removes the birthday and logout entries from them after creation.
     */
    public PreferenceCategory settingsCategory;
    public PreferenceCategory appCategory;
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        final PreferenceManager prefManager = getPreferenceManager();
        // The base fragment calls onCreatePreferences from its onCreate. A null manager means that
        // call order was not kept, so the method fails at once.
        if (prefManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // Inflating with a null root builds the whole XML tree, and rootKey then picks a nested
        // screen. With rootKey null, the full tree is shown. A key that names a category, or no
        // preference at all, fails the instanceof test and throws IllegalArgumentException.
        final PreferenceScreen screen = prefManager.inflateFromResource(requireContext(), R.xml.settings_preference, null);
        Preference preference = screen;
        if (rootKey != null) {
            preference = screen.findPreference(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }
        setPreferenceScreen((PreferenceScreen) preference);

        // Lookups search only the screen just set, so with a rootKey any key outside that nested
        // screen returns null. The casts pass null through, and the failure shows at first use.
        adsCategory = (PreferenceCategory)getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_ads_category));
        settingsCategory = (PreferenceCategory)getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_settings_category));
        PreferenceCategory notesCategory = (PreferenceCategory)getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_notes_category));
        appCategory = (PreferenceCategory)getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_app_category));
        PreferenceCategory termsCategory = (PreferenceCategory)getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_terms_category));
        PreferenceCategory contactCategory = (PreferenceCategory)getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_contact_category));

        // Every entry must exist in the XML, because initListeners dereferences all of them
        // without null checks, including the ones removed below.
        removeAds = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_remove_ads));
        restorePurchase = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_restore_purchase));
        calendarUi = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_calendar_ui_settings));
        reminderSettings = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_reminder_settings));
        appNotificationSettings = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_app_notification_settings));
        homeScreenSettings = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_home_screen_settings));
        region = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_region));
        language = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_language));
        theme = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_theme));
        birthday = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_birthday));
        credits = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_credits));
        calendarData = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_calendar_data));
        notesBackup = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_notes_backup));
        notesRestore = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_notes_restore));
        rateUs = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_rate_us));
        feedback = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_feedback));
        share = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_share));
        appVersion = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_app_version));
        termsOfUse = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_terms_of_use));
        privacyPolicy = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_privacy_policy));
        contactUs = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_contact_us));
        moreApps = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_more_apps));
        logout = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_logout));
        rewardedAds = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_rewarded_ads));

        //ads already removed: disable remove ads and hide restore purchase and rewarded ads
        if (AdConfig.state== AdConfig.AdState.NO) {
            removeAds.setSummary(R.string.ads_removed);
            removeAds.setEnabled(false);
            // Removing an entry leaves the field holding it. initListeners can still attach its
            // listener, and event handlers can still update it while it is not listed.
            adsCategory.removePreference(restorePurchase);
            adsCategory.removePreference(rewardedAds);
        } else {
            // Any state other than NO restores the normal summary and enables the entry, and
            // restore purchase stays listed. Rewarded ads is still removed further down.
            removeAds.setSummary(R.string.remove_ads);
            removeAds.setEnabled(true);
        }

        //set preference summary
        String preferredLanguage = CalendarHelper.getPreferredLanguage(getActivity());
        // With no stored choice, the device locale's language code is used, so an empty preference
        // on a device set to en-IE passes "en" to getLanguageName.
        if (TextUtils.isEmpty(preferredLanguage)) {
            preferredLanguage = Locale.getDefault().getLanguage();
        }
        String languageLabel = CalendarHelper.getLanguageName(getActivity(), preferredLanguage);
        language.setSummary(languageLabel);

        Context context = getActivity();
        // The stored theme is matched ignoring case: "Dark" shows the dark label, while "default"
        // and any unrecognised value both show the default label. A null result would throw at the
        // first equalsIgnoreCase call.
        String theme = o_2.u(getActivity());
        String themeName = theme.equalsIgnoreCase("light")
                ? context.getString(R.string.theme_light)
                : theme.equalsIgnoreCase("dark")
                ? context.getString(R.string.theme_dark)
                : theme.equalsIgnoreCase("default")
                ? context.getString(R.string.theme_default)
                : context.getString(R.string.theme_default);
        // The this. qualifier is needed because the local String theme hides the theme field
        // inside this method.
        this.theme.setSummary(themeName);

        birthday.setSummary(BirthdaySummaryHelper.getSummary(getActivity()));

        // Taken out whatever the ad state. The rewarded ads event below still sets the title and
        // enabled state on the held field.
        adsCategory.removePreference(rewardedAds);

        // Region and credits are hidden unconditionally. The region event still writes the region
        // summary, and both entries still get listeners.
        settingsCategory.removePreference(region);
        appCategory.removePreference(credits);

        // Signed-out users lose birthday and logout here. The sign-out event handler repeats this
        // removal for a screen that is already built.
        if (!AppServices.isSignedIn(getActivity())) {
            settingsCategory.removePreference(birthday);
            appCategory.removePreference(logout);
        }

        // Runs last, after every removal, since listeners are attached through the fields, which
        // stay set whether or not the entry is listed.
        initListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering twice makes EventBus throw, hence the check. Events posted before onStart or
        // after onStop do not reach these handlers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /** The settings screen hosting this list; the entries' listeners work through it. */
    public SettingsActivity getSettingsActivity() {
        return (SettingsActivity) getActivity();
    }

    /**
     * Each listener is built with this fragment, so it resolves the hosting activity at click time
     * rather than holding it from creation.
     */
    private void initListeners() {
        //preference click listeners
        removeAds.setOnPreferenceClickListener(new RemoveAdsClickListener(this));
        restorePurchase.setOnPreferenceClickListener(new RestorePurchaseClickListener(this));
        calendarUi.setOnPreferenceClickListener(new CalendarSettingsClickListener(this));
        reminderSettings.setOnPreferenceClickListener(new ReminderSettingsClickListener(this));
        appNotificationSettings.setOnPreferenceClickListener(new AppNotificationSettingsClickListener(this));
        homeScreenSettings.setOnPreferenceClickListener(new HomeScreenClickListener(this));
        region.setOnPreferenceClickListener(new RegionsClickListener(this));
        language.setOnPreferenceClickListener(new LanguageClickListener(this));
        theme.setOnPreferenceClickListener(new ThemeClickListener(this));
        birthday.setOnPreferenceClickListener(new BirthdayClickListener(this));
        credits.setOnPreferenceClickListener(new CreditsClickListener(this));
        notesBackup.setOnPreferenceClickListener(new NotesBackupClickListener(this));
        notesRestore.setOnPreferenceClickListener(new NotesRestoreClickListener(this));
        rateUs.setOnPreferenceClickListener(new RateUsClickListener(this));
        feedback.setOnPreferenceClickListener(new FeedbackClickListener(this));
        share.setOnPreferenceClickListener(new ShareClickListener(this));
        appVersion.setOnPreferenceClickListener(new AppVersionClickListener(this));
        termsOfUse.setOnPreferenceClickListener(new TermsOfUseClickListener(this));
        privacyPolicy.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
        contactUs.setOnPreferenceClickListener(new ContactUsClickListener(this));
        moreApps.setOnPreferenceClickListener(new MoreAppsClickListener(this));
        logout.setOnPreferenceClickListener(new LogoutClickListener(this));
        rewardedAds.setOnPreferenceClickListener(new NoOpClickListener(this));
    }

    //eventbus
    @Subscribe
    public void onEvent(UpdateSettingsScreenBirthdayEvent event) {
        // Recomputes the summary through BirthdaySummaryHelper; nothing from the event is read.
        birthday.setSummary(BirthdaySummaryHelper.getSummary(getActivity()));
    }

    @Subscribe
    public void onEvent(UpdateSettingsScreenRegionLabelEvent event) {
        // The region name is resolved with the activity. A null region from the event would throw
        // on this call.
        Region region = event.getSelectedRegion();
        this.region.setSummary(region.getName(getActivity())); //update region label
    }

    @Subscribe
    public void onEvent(UpdateSettingsScreenBirthdayLogoutEvent event) {
        // Entries are looked up again by key rather than through the fields: once removed they are
        // no longer found, so the null checks turn a repeated event into a no-op. When the user is
        // signed in, both entries stay, and nothing here adds them back.
        if (!AppServices.isSignedIn(getActivity())) {
            Preference birthday = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_birthday));
            Preference logout = getPreferenceManager().getPreferenceScreen().findPreference(getString(R.string.key_pref_settings_screen_logout));
            if (birthday != null){
                settingsCategory.removePreference(birthday);
            }
            if (logout !=null) {
                appCategory.removePreference(logout);
            }
        }
    }

    @Subscribe
    public void onEvent(UpdateSettingsScreenAppVersionEvent event) {
        //update app version label
        appVersion.setSummary(event.getAppVersion());
    }

    @Subscribe
    public void onEvent(UpdateSettingsScreenRewardedAdsButtonEvent event) {
        // The event alone decides both the title and the enabled state; the ad state is not
        // consulted.
        rewardedAds.setTitle(event.getTitle());
        rewardedAds.setEnabled(event.isEnabled());
    }

    @Subscribe
    public void onEvent(UpdateSettingsScreenCalendarDataLabelEvent event) {
        // New data is available when the available version differs, ignoring case, from the
        // current one. An empty current version is compared against the default version string
        // resource instead. For example, with current empty and available equal to that default,
        // no new data is reported; with current "5" and available "6", new data is. A null
        // available version throws. Each event replaces the entry's click listener, so the last
        // event decides what a click does.
        boolean isNewDataAvailable;
        if (TextUtils.isEmpty(event.getCurrentCalendarDataVersion())) {
            String defaultCalendarDataVersion = getActivity().getString(R.string.calendar_data_version_default);
            isNewDataAvailable = !event.getAvailableCalendarDataVersion().equalsIgnoreCase(defaultCalendarDataVersion);
        } else {
            isNewDataAvailable = !event.getAvailableCalendarDataVersion().equalsIgnoreCase(event.getCurrentCalendarDataVersion());
        }

        if (!isNewDataAvailable) {  //no new data available
            calendarData.setSummary(getString(R.string.calendar_data_is_updated));
            //set on click listener for the calendar data button - shows a status dialog for information only.
            calendarData.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsActivity activity = (SettingsActivity)getActivity();
                    BackupPresenter presenter = activity.getBackupPresenter();

                    // If either version is missing on the presenter, an error toast is shown
                    // instead of a dialog.
                    if (TextUtils.isEmpty(presenter.availableDataVersion) || TextUtils.isEmpty(presenter.currentDataVersion)) {
                        presenter.view.showToast(presenter.getString(R.string.error_occurred));
                    } else {
                        // lastCheckDataDateTime is taken as epoch milliseconds and formatted in
                        // the default locale's default date and time style.
                        String lastCheckDateTime = DateFormat.getDateTimeInstance().format(new Date(presenter.lastCheckDataDateTime));
                        String statusDescription = (presenter.availableDataVersion.equalsIgnoreCase(presenter.currentDataVersion))
                                ? presenter.getString(R.string.calendar_data_new_data_not_available)
                                : presenter.getString(R.string.calendar_data_new_data_available) ;
                        // The result is the status line, a line break, then the last-check label
                        // followed directly by the formatted time.
                        statusDescription += "\n" + presenter.getString(R.string.calendar_data_last_check_date_time) + lastCheckDateTime;
                        //show status dialog
                        presenter.view.showDialog(presenter.getString(R.string.calendar_data), statusDescription);
                    }
                    return true;
                }
            });
        } else {    //new data available
            // The summary is fixed when the event arrives, while a click re-reads state through
            // the presenter and checks the network.
            calendarData.setSummary(getString(R.string.calendar_data_new_data_available));
            //set on click listener for the calendar data button
            calendarData.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    //show calendar data download prompt
                    SettingsActivity activity = (SettingsActivity)getActivity();
                    BackupPresenter presenter = activity.getBackupPresenter();
                    String message = presenter.getString(R.string.calendar_data_new_data_available_prompt_message);

                    // The download prompt is offered only with a network connection. Confirming
                    // runs BackupClickListener with the presenter, and cancel passes no listener.
                    if (CalendarUtil.isNetworkConnected(presenter.contextProvider.getContext())) {
                        presenter.view.showConfirmDialog(presenter.getString(R.string.calendar_data),
                                message,
                                presenter.getString(R.string.calendar_data_download_button_text),
                                presenter.getString(android.R.string.cancel),
                                new BackupClickListener(presenter),
                                null);
                    } else {
                        // When offline, an untitled dialog shows the network error instead of the
                        // prompt.
                        presenter.view.showDialog("", presenter.getString(R.string.network_error));
                    }

                    return true;
                }
            });
        }
    }
}
