/*
 * Lists the commands the main screen's view accepts, on top of those from MvpView. Main2ViewModel
 * holds the view as a nullable value, so the coroutines in this document call it with ?. and a
 * call is skipped while no view is attached. Many methods take callbacks that carry results back,
 * such as the chosen LocalDate from the pickers or the handler run on confirmation. When those
 * callbacks run is up to the implementation.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import collectiondialog.CollectionDialog
import com.velrobex.calendar2u.data.model.NcCalendarEvent
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import io.MvpView
import java.time.LocalDate
import java.util.Locale

interface MainView : MvpView {
    fun onBirthdaysRestored()

    fun dismissLoading()

    fun openDiscoveryDetail(discovery: DiscoverySimplified)

    fun showRegionList()

    /**
     * The action is passed in rather than run by the caller, so the implementation decides whether
     * it runs.
     */
    fun runWithPermission(action: () -> Unit)

    fun showCalendar()

    fun requestReview()

    fun showRestore()

    fun openNoteEditor(calendarNote: CalendarNotes2)

    fun refreshData()

    fun showWhatsNew()

    fun shareDiscovery(discovery: DiscoverySimplified)

    fun setLocale(mode: Int, locale: Locale)

    fun openPreferenceScreen(
        selectCountryViewModelCallback: () -> Unit,
        setupViewModelCallback: () -> Unit
    )

    fun showSearch()

    fun showEditor()

    fun openEvent(event: NcCalendarEvent)

    fun showNotifications()

    fun showPremium()

    fun hideBottomBar()

    fun showInAppReview()

    fun openCategory(category: Category)

    fun showAccountScreen()

    fun backupBirthday()

    fun showError()

    /**
     * startDate and endDate give the range to offer, initialDate may be null, and onSelected
     * receives the date picked.
     */
    fun showDatePicker(
        locale: Locale,
        firstDayOfWeek: Int,
        startDate: LocalDate,
        endDate: LocalDate,
        initialDate: LocalDate?,
        onSelected: (LocalDate) -> Unit
    )

    fun showTerms()

    fun showEventForm()

    fun showBackupDialog()

    fun showSyncStatus()

    fun openSelection(callback: MainSelectionCallback)

    fun showOffline()

    fun showEmptyState()

    fun openThemeSettings(settingsItemAction: (String) -> Unit)

    /**
     * items is a star-projected list, so its element type is not checked here and the listener
     * gets whatever was passed.
     */
    fun openCollection(items: List<*>, listener: CollectionDialog.Listener)

    fun showBirthdayForm()

    fun setBadgeCount(badgeCount: Int)

    fun showHome()

    fun showNotificationSettings(resetStateAction: () -> Unit)

    fun scrollToTop()

    fun openFeatured(featuredDiscovery: FeaturedDiscovery)

    fun showDate(year: Int, month: Int, day: Int)

    fun openFestivalEditor(festDayItem: FestDayItem)

    fun showIntro()

    fun selectRegion(region: Region)

    fun showWidgetPrompt()

    fun showSettingsItem(action: Int, settingsItemAction: () -> Unit)

    fun showRatingDialog()

    fun showRatingPrompt()

    fun openFestival(festDayItem: FestDayItem)

    fun finishActivity()

    fun showLoginPrompt()

    fun showAbout()

    fun showTitle()

    fun goBack()

    fun showLanguagePicker()

    fun hideDialog()

    fun showSubscription()

    fun showBackup()

    fun showSettings()

    fun showRegionInfo(regionAdditionalInfo: RegionAdditionalInfo)

    /**
     * Both dayNumbers and regionId may be null, while year and month are always given; onSelected
     * receives the date picked.
     */
    fun showSelectedDates(
        dayNumbers: IntArray?,
        regionId: String?,
        year: Int,
        month: Int,
        onSelected: (LocalDate) -> Unit
    )

    fun showNoDataMessage()

    fun showTab(position: Int)

    fun showSaveSuccess()

    fun showCancelDialog()

    /**
     * Redeclared from MvpView without a body, so every implementation of MainView must still
     * provide it; hideProgress below is redeclared the same way.
     */
    override fun showProgress()

    fun showFilters()

    fun showTutorial()

    fun showCalendarList(callback: MainCalendarListCallback)

    fun showDeleteDialog()

    fun showFestivalDetail(festiveDisplay: FestDayItem)

    fun openSettingsPage(settings: (String) -> Unit)

    fun showUpdate()

    /**
     * Overloads the no-argument showResult further down; which one runs depends only on whether a
     * MainErrorCallback is passed.
     */
    fun showResult(callback: MainErrorCallback)

    override fun hideProgress()

    fun showRetry()

    fun showHelp()

    fun setTab(tab: Int)

    fun showWelcome()

    fun showStartup()

    fun showResult()

    fun reloadContent()

    fun openGalleryItem(galleryItem: GalleryItem)

    // Commands the view model's jobs call (host)
    fun showConfirmation(title: String, message: String, confirmedHandler: () -> Unit)

    /**
     * Takes a resource id rather than text and leaves the lookup to the implementation, unlike
     * showAlert, which gets finished strings.
     */
    fun showErrorRes(resId: Int)

    fun showAlert(title: String, message: String)

    fun onActionFailed()

    fun showPrivacyPolicy()

    /** Back on the home route with the drawer closed (the exit decision of the view model). */
    suspend fun userExit()

    /** A drawer entry that opens a screen of its own. */
    fun openMenuItem(item: drawer.DrawerMenuItem)
}
