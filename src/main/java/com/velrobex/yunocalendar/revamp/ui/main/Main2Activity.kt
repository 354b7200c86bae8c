/*
 * The activity owns two dialog slots, a loading dialog and one other dialog, and dismisses both in
 * onDestroy. Navigation inside Compose goes through viewModel.navController, while other screens
 * are started as activities. The view model holds this activity as its view from onCreate until
 * onDestroy. onDestroy clears that reference only when it still points here, so another instance
 * that has set itself is left in place. The signed-in user is restored after setContent and
 * reaches the navigation host through Compose state.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.Manifest
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.LoginCallback
import app.calendar.repo.accountSettingsPreferencesDataStore
import app.calendar.repo.reminderUserPreferencesDataStore
import app.localisation.AppServices
import calendar.util.CalendarUtil
import collectiondialog.CollectionDialog
import com.velrobex.yunocalendar.activity.CalendarEventsActivity
import drawer.DrawerMenuItem
import com.velrobex.auth.YunoUser
import com.velrobex.calendar2u.data.model.NcCalendarEvent
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.activity.WebViewActivity
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity
import com.velrobex.yunocalendar.revamp.ui.holiday.MainHolidayActivity
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreensActivity
import com.velrobex.yunocalendar.revamp.ui.notes.NotesActivity
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import text.UiText

/**
 * The Compose generation's main screen: MainNavHost over [Main2ViewModel], which it starts with
 * the home data load. As [MainView] it carries out the view model's commands, each as the View
 * generation's MainActivity does where it has the same command, else with a dialog, a toast or
 * the screen that the command names.
 */
class Main2Activity : AppCompatActivity(), MainView {
    /**
     * Built by the same factory composeViewModel uses, so it shares the application's DataManager;
     * viewModels() keeps one instance across configuration changes.
     */
    val viewModel: Main2ViewModel by viewModels {
        ComposeViewModelFactory((application as MyApplication).dataManager)
    }

    /** The signed-in user, once restored (null: nobody). */
    var currentUser: YunoUser? by mutableStateOf(null)

    /**
     * The loading dialog, separate from dialog so that hideProgress leaves other dialogs alone.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * The one slot most dialog methods use; they dismiss the previous dialog before storing the
     * new one.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the load starts so that the view model can issue commands while it runs.
        viewModel.view = this
        LaunchMainCoroutineAction(viewModel)()
        setContent {
            // Keyed on this activity, so the effect starts once per composition and is disposed
            // with it.
            DisposableEffect(this) { ObserverDisposableEffect(this@Main2Activity, viewModel)(this) }
            // Read inside composition, so a change in screen size recomposes with a new
            // WindowSize.
            val configuration = LocalConfiguration.current
            MainNavHost(
                mainViewModel = viewModel,
                accountSettingsPreferencesDataStore = accountSettingsPreferencesDataStore,
                reminderUserPreferencesDataStore = reminderUserPreferencesDataStore,
                isDialogShown = false,
                onPrintBannerClick = ::openWebsite,
                onReminderSettingsClick = { viewModel.navController?.navigate(MainRoute.ReminderSettings.route) },
                onBirthdayClick = { viewModel.navController?.navigate(MainRoute.Birthdays.route) },
                onAlmanacClick = { dateKey -> AlmanacActivity.launch(this, dateKey) },
                onEventClick = { viewModel.navController?.navigate("${MainRoute.Holidays.route}/${viewModel.currentYear.value}") },
                onMoreInfoClicked = { _, url -> WebViewActivity.startWithUrl(this, url) },
                onFindFlightClick = { dateKey -> FlightSearchActivity.launch(this, dateKey, true) },
                onAddCalendarEventClick = ::addCalendarEvent,
                onRequestCalendarPermissionClick = {
                    requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), 0)
                },
                onRegionTextClicked = RegionTextClickedReference(this),
                windowSizeClass = WindowSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp),
                user = currentUser,
                finishActivity = ::finish,
            )
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after setContent, so the UI first composes with no user; a restore error also
        // leaves null.
        AppServices.restoreUser(this, object : LoginCallback {
            override fun onLogin(user: YunoUser?) {
                currentUser = user
            }

            override fun onError(message: String?) {
                currentUser = null
            }
        })
    }

    override fun onDestroy() {
        // Only cleared when it still points at this instance.
        if (viewModel.view === this) viewModel.view = null
        // Dismisses both dialogs before the window goes, since a dialog still showing on a
        // destroyed activity leaks its window.
        dismissDialogs()
        super.onDestroy()
    }

    fun getContext(): Context = this

    /** The interactive screen's region label: the region list, starting from [region]. */
    fun onRegionTextClicked(region: Region) = selectRegion(region)

    /**
     * Falls back to the generic error text when the throwable's message is null or empty.
     */
    fun showError(error: Throwable) = showToast(error.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.error_occurred))

    private fun openWebsite() {
        val websiteUrl = getString(R.string.app_landing_page_website)
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl))
        // resolveActivity returns null when no installed app handles the view intent; the page
        // then opens in WebViewActivity.
        if (browserIntent.resolveActivity(packageManager) != null) startActivity(browserIntent)
        else WebViewActivity.startWithUrl(this, websiteUrl)
    }

    /** The device calendar's new-event form on the day given as "yyyyMMdd". */
    private fun addCalendarEvent(dateKey: String) {
        // clear() zeroes every field, so the event starts at midnight in the default time zone.
        // The key must hold at least eight digits: characters 0-3 are the year, 4-5 the month
        // (minus 1, since Calendar months are 0-based, so "12" becomes 11), and 6-7 the day.
        val day = Calendar.getInstance().apply {
            clear()
            set(dateKey.substring(0, 4).toInt(), dateKey.substring(4, 6).toInt() - 1, dateKey.substring(6, 8).toInt())
        }
        try {
            startActivity(
                Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, day.timeInMillis)
                    .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            )
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.calendar_app_missing))
        }
    }

    private fun showMessage(title: String, message: String) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * month is 1-based, and a day of -1 opens the month with no day details.
     */
    private fun openDay(year: Int, month: Int, day: Int) = InteractiveScreensActivity.launch(this, year, month, day, false)

    // --- MvpView

    override fun showConfirmDialog(
        title: UiText,
        message: UiText,
        confirmButtonText: UiText,
        dismissButtonText: UiText?,
        onConfirm: () -> Unit,
        onDismiss: (() -> Unit)?,
    ) {
        dialog?.dismiss()
        val builder = AlertDialog.Builder(this)
            .setTitle(title.asString(this))
            .setMessage(message.asString(this))
            .setPositiveButton(confirmButtonText.asString(this)) { _, _ -> onConfirm() }
        // The negative button is added only when its text is given; with no onDismiss it just
        // closes the dialog.
        if (dismissButtonText != null) builder.setNegativeButton(dismissButtonText.asString(this)) { _, _ -> onDismiss?.invoke() }
        dialog = builder.show()
    }

    /**
     * runOnUiThread lets coroutines and other threads call this.
     */
    override fun showToast(message: String?) = runOnUiThread {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        // Returns early while one is showing, so repeated calls never stack loading dialogs. It
        // cannot be cancelled, so only hideProgress or dismissDialogs removes it.
        if (progressDialog?.isShowing == true) return
        progressDialog = AlertDialog.Builder(this).setMessage(R.string.main2_loading).setCancelable(false).show()
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun dismissDialogs() {
        hideProgress()
        dialog?.dismiss()
        dialog = null
    }

    // --- MainView

    override fun onBirthdaysRestored() = showToast(getString(R.string.main2_birthdays_restored))

    override fun dismissLoading() = hideProgress()

    override fun openDiscoveryDetail(discovery: DiscoverySimplified) = showMessage(discovery.category.name, discovery.title)

    /**
     * getRegion suspends, hence the coroutine; .let { } turns the Job into Unit to fit the
     * interface.
     */
    override fun showRegionList() = lifecycleScope.launch { selectRegion(viewModel.dataManager.getRegion()) }.let { }

    /**
     * Runs the action at once, without asking for any permission.
     */
    override fun runWithPermission(action: () -> Unit) = action()

    override fun showCalendar() {
        // The calendar route takes the view model's current year and today's month, 1-based.
        viewModel.navController?.navigate("${MainRoute.Calendar.route}/${viewModel.currentYear.value}/${Calendar.getInstance().get(Calendar.MONTH) + 1}")
    }

    /** The review request after the home data: the rating question once the app is ten days old. */
    override fun requestReview() = viewModel.viewModelScope.launch { AppRatingDialogCoroutine(viewModel)(this) }.let { }

    override fun showRestore() = showToast(getString(R.string.main2_restore_hint))

    override fun openNoteEditor(calendarNote: CalendarNotes2) {
        val day = calendarNote.calendar
        // Calendar.MONTH is 0-based, so 1 is added for the interactive screen. The day opens with
        // its details, as an edit rather than a new note.
        InteractiveScreensActivity.launchFromNote(this, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), true, false)
    }

    override fun refreshData() {
        // Resets loadDataStarted before running the same load onCreate starts.
        viewModel.loadDataStarted.value = false
        LaunchMainCoroutineAction(viewModel)()
    }

    override fun showWhatsNew() = showMessage(getString(R.string.app_name), getString(R.string.new_version_available))

    override fun shareDiscovery(discovery: DiscoverySimplified) {
        // The chooser has no title and shares only the discovery's title as plain text.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, discovery.title), null))
    }

    override fun setLocale(mode: Int, locale: Locale) {
        viewModel.dataManager.setLocale(locale)
        // AppCompatDelegate stores the locale as the per-app language and recreates running
        // activities to apply it.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
    }

    override fun openPreferenceScreen(selectCountryViewModelCallback: () -> Unit, setupViewModelCallback: () -> Unit) {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun showSearch() = showToast(getString(R.string.nav_discover_search))

    override fun showEditor() = startActivity(Intent(this, NotesActivity::class.java))

    override fun openEvent(event: NcCalendarEvent) {
        // The event's id is appended as a path segment to the device calendar's events URI.
        startActivity(Intent(Intent.ACTION_VIEW, CalendarContract.Events.CONTENT_URI.buildUpon().appendPath(event.id.toString()).build()))
    }

    override fun showNotifications() = startActivity(Intent(this, SettingsActivity::class.java))

    override fun showPremium() = showToast(getString(R.string.main2_premium))

    /** Leaves the pages on top of the start route (the bar belongs to the start route's tabs). */
    override fun hideBottomBar() {
        // Pops back to the start route without popping the start route itself.
        viewModel.navController?.popBackStack(MainRoute.Main.route, false)
    }

    override fun showInAppReview() = showRatingDialog()

    override fun openCategory(category: Category) = showMessage(category.name, category.subcategories.joinToString("\n") { it.name })

    override fun showAccountScreen() = startActivity(Intent(this, com.velrobex.yunocalendar.revamp.ui.login.LoginActivity::class.java))

    override fun backupBirthday() = showToast(getString(R.string.main2_backup_hint))

    override fun showError() = showToast(getString(R.string.error_occurred))

    /**
     * The caller (DatePickerCoroutine) passes the day to show first, then the first and the last day
     * that may be picked (the last may be null: no end).
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun showDatePicker(
        locale: Locale,
        firstDayOfWeek: Int,
        shownDate: LocalDate,
        minDate: LocalDate,
        maxDate: LocalDate?,
        onSelected: (LocalDate) -> Unit,
    ) {
        // DatePickerDialog months are 0-based, so 1 is taken off going in and added back in the
        // callback.
        val picker = DatePickerDialog(this, { _, year, month, day -> onSelected(LocalDate.of(year, month + 1, day)) }, shownDate.year, shownDate.monthValue - 1, shownDate.dayOfMonth)
        // The limits are the start of those days in the system time zone, in epoch milliseconds;
        // with a null maxDate the picker keeps its default end.
        picker.datePicker.minDate = minDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        if (maxDate != null) picker.datePicker.maxDate = maxDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        picker.datePicker.firstDayOfWeek = firstDayOfWeek
        picker.show()
    }

    override fun showTerms() = openWebsite()

    /**
     * %tY%tm%td writes today as yyyyMMdd, the form addCalendarEvent parses back.
     */
    override fun showEventForm() = addCalendarEvent(String.format(Locale.US, "%1\$tY%1\$tm%1\$td", Calendar.getInstance()))

    override fun showBackupDialog() = showToast(getString(R.string.main2_backup_hint))

    /**
     * isSyncEnabled suspends, hence the coroutine; .let { } gives the interface its Unit.
     */
    override fun showSyncStatus() = lifecycleScope.launch {
        showToast(getString(if (viewModel.dataManager.isSyncEnabled()) R.string.main2_sync_on else R.string.main2_sync_off))
    }.let { }

    override fun openSelection(callback: MainSelectionCallback) {
        val tabs = arrayOf(getString(R.string.app_name), getString(R.string.main_tab_years), getString(R.string.nav_tab_schedules))
        // The tapped index (0 to 2) goes to the callback. This dialog replaces the slot without
        // dismissing the one before.
        dialog = AlertDialog.Builder(this).setItems(tabs) { _, which -> callback.onSelected(which) }.show()
    }

    override fun showOffline() = showToast(getString(R.string.main2_offline))

    override fun showEmptyState() = showToast(getString(R.string.main2_nothing_here))

    override fun openThemeSettings(settingsItemAction: (String) -> Unit) = startActivity(Intent(this, SettingsActivity::class.java))

    override fun openCollection(items: List<*>, listener: CollectionDialog.Listener) {
        CollectionDialog(this, items, listener).show()
    }

    override fun showBirthdayForm() {
        viewModel.navController?.navigate(MainRoute.Birthdays.route)
    }

    override fun setBadgeCount(badgeCount: Int) {
        // The badge shows for any count above zero.
        viewModel.setYearsBadgeVisible(badgeCount > 0)
    }

    /** The holidays screen, as MainActivity's openHolidays. */
    override fun showHome() = startActivity(Intent(this, MainHolidayActivity::class.java))

    override fun showNotificationSettings(resetStateAction: () -> Unit) {
        viewModel.navController?.navigate(MainRoute.ReminderSettings.route)
    }

    /** All holidays of the current year (the holidays route). */
    override fun scrollToTop() {
        viewModel.navController?.navigate("${MainRoute.Holidays.route}/${viewModel.currentYear.value}")
    }

    override fun openFeatured(featuredDiscovery: FeaturedDiscovery) = WebViewActivity.startWithUrl(this, featuredDiscovery.imageUrl)

    /** The day's interactive screen; a day of -1 opens the month. */
    override fun showDate(year: Int, month: Int, day: Int) = openDay(year, month, day)

    override fun openFestivalEditor(festDayItem: FestDayItem) = showFestivalDetail(festDayItem)

    override fun showIntro() = showTutorial()

    /** The region list (as MainActivity's), the current one checked; a new one is saved. */
    override fun selectRegion(region: Region) {
        // The two arrays are parallel: the name at an index belongs to the key at the same index.
        val names = resources.getStringArray(R.array.array_regions_include_all)
        val keys = resources.getStringArray(R.array.array_regions_id_include_all)
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
            .setTitle(R.string.select_region)
            .setSingleChoiceItems(names, keys.indexOf(region.regionKey)) { picked, which ->
                picked.dismiss()
                val newRegion = Region.regionStringKeyToRegion(keys[which])
                // Picking the region already in use closes the list without saving anything.
                if (newRegion.id != region.id) {
                    // Runs in viewModelScope, so the change goes on even if this activity
                    // finishes; the toast follows it.
                    viewModel.viewModelScope.launch {
                        RegionChangedAction(viewModel, newRegion)()
                        showToast(getString(R.string.calendar_updated))
                    }
                }
            }
            .show()
    }

    override fun showWidgetPrompt() = showTutorial()

    override fun showSettingsItem(action: Int, settingsItemAction: () -> Unit) = settingsItemAction()

    /**
     * Switches to the UI thread first, so background callers can use it.
     */
    override fun showRatingDialog() = runOnUiThread {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
            .setTitle(R.string.main2_rate_title)
            .setPositiveButton(R.string.main2_rate_now) { _, _ -> OpenPlayStoreAction(this)() }
            .setNegativeButton(R.string.update_later, null)
            .show()
    }

    override fun showRatingPrompt() = showRatingDialog()

    override fun openFestival(festDayItem: FestDayItem) = showFestivalDetail(festDayItem)

    override fun finishActivity() = finish()

    override fun showLoginPrompt() = showAccountScreen()

    override fun showAbout() = showMessage(getString(R.string.app_name), getString(R.string.app_landing_page_website))

    override fun showTitle() = showToast(screenTitle())

    /**
     * The current value of the view model's screen state, turned into text with this activity's
     * resources.
     */
    private fun screenTitle() = (viewModel.screenStateFlow.value).asString(this)

    override fun goBack() {
        // popBackStack returns false when there is nothing to pop, and the activity then finishes;
        // with no navController it finishes as well.
        if (viewModel.navController?.popBackStack() != true) finish()
    }

    override fun showLanguagePicker() = startActivity(Intent(this, SettingsActivity::class.java))

    override fun hideDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun showSubscription() = showPremium()

    override fun showBackup() = showToast(getString(R.string.main2_backup_hint))

    override fun showSettings() = startActivity(Intent(this, SettingsActivity::class.java))

    override fun showRegionInfo(regionAdditionalInfo: RegionAdditionalInfo) =
        showMessage(regionAdditionalInfo.name, regionAdditionalInfo.regions.joinToString("\n"))

    override fun showSelectedDates(dayNumbers: IntArray?, regionId: String?, year: Int, month: Int, onSelected: (LocalDate) -> Unit) {
        // A null array shows nothing.
        val days = dayNumbers ?: return
        // Each item is the day's ISO date text (year-month-day); the tapped index picks the day
        // handed to onSelected. The previous dialog is not dismissed first.
        dialog = AlertDialog.Builder(this)
            .setItems(days.map { LocalDate.of(year, month, it).toString() }.toTypedArray()) { _, which -> onSelected(LocalDate.of(year, month, days[which])) }
            .show()
    }

    override fun showNoDataMessage() = showToast(getString(R.string.main2_nothing_here))

    /** The week's first day (Calendar.SUNDAY..SATURDAY), as the drawer's sync action gives it. */
    override fun showTab(position: Int) = showToast(java.text.DateFormatSymbols.getInstance().weekdays.getOrElse(position) { "" })

    override fun showSaveSuccess() = showToast(getString(R.string.calendar_updated))

    override fun showCancelDialog() = hideDialog()

    override fun showFilters() = startActivity(Intent(this, MainHolidayActivity::class.java))

    override fun showTutorial() = showMessage(getString(R.string.app_name), getString(R.string.main2_tutorial))

    override fun showCalendarList(callback: MainCalendarListCallback) = showToast(getString(R.string.main2_nothing_here))

    /** The delete-or-keep question of the exit with sync on. */
    override fun showDeleteDialog() {
        dialog?.dismiss()
        // Only an OK button, which just closes the dialog.
        dialog = AlertDialog.Builder(this).setMessage(R.string.main2_exit_sync).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showFestivalDetail(festiveDisplay: FestDayItem) =
        showMessage(festiveDisplay.title, festiveDisplay.dateWithDayOfTheMonth + "\n" + festiveDisplay.location)

    override fun openSettingsPage(settings: (String) -> Unit) = startActivity(Intent(this, SettingsActivity::class.java))

    override fun showUpdate() = OpenPlayStoreAction(this)()

    /**
     * Hands the current screen title to the callback as its query.
     */
    override fun showResult(callback: MainErrorCallback) = callback.onQueryChanged(screenTitle())

    override fun showRetry() = refreshData()

    override fun showHelp() = openWebsite()

    override fun setTab(tab: Int) {
        // Maps the tab index to its route; for example, 1 gives "years". Any index outside 0 to 3
        // does nothing.
        val route = listOf("home", "years", "schedules", "discover").getOrNull(tab) ?: return
        viewModel.navController?.navigateIfDifferent(route)
    }

    override fun showWelcome() = showTutorial()

    override fun showStartup() = refreshData()

    override fun showResult() = showSaveSuccess()

    override fun reloadContent() = refreshData()

    override fun openGalleryItem(galleryItem: GalleryItem) = showMessage(getString(R.string.app_name), galleryItem.displayText)

    override fun showConfirmation(title: String, message: String, confirmedHandler: () -> Unit) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> confirmedHandler() }.show()
    }

    override fun showErrorRes(resId: Int) = showToast(getString(resId))

    override fun showAlert(title: String, message: String) = showMessage(title, message)

    override fun onActionFailed() = showToast(getString(R.string.error_occurred))

    override fun showPrivacyPolicy() = CalendarUtil.openPrivacyPolicy(this)

    override suspend fun userExit() = viewModel.userExit()

    /** The drawer's entries that are screens of their own, opened on today. */
    override fun openMenuItem(item: DrawerMenuItem) {
        // Today as yyyyMMdd in Locale.US, the date key the almanac and flight-search screens take.
        val today = String.format(Locale.US, "%1\$tY%1\$tm%1\$td", Calendar.getInstance())
        // Entries without a screen of their own only show their title in a toast.
        when (item) {
            DrawerMenuItem.CALENDAR_EVENTS -> startActivity(Intent(this, CalendarEventsActivity::class.java))
            DrawerMenuItem.ALMANAC -> AlmanacActivity.launch(this, today)
            DrawerMenuItem.FLIGHT_SEARCH -> FlightSearchActivity.launch(this, today, true)
            DrawerMenuItem.CALCULATE_DURATION -> startActivity(Intent(this, CalculateDurationActivity::class.java))
            DrawerMenuItem.SETTINGS -> showSettings()
            else -> showToast(getString(item.title))
        }
    }
}
