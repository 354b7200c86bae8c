package com.velrobex.yunocalendar.revamp.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import ads.AdsDecision
import drawer.DrawerMenuItem
import app.calendar.datamanager.DataManager
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import maintabs.MainTab
import text.UiText

/** The language state of the main screen and the labels of the months beside the current one. */
data class MainScreenUiState(
    val language: String = "",
    val locale: Locale = Locale.getDefault(),
    val isLanguageReady: Boolean = false,
    val adjacentMonthTexts: Pair<String?, String?> = Pair(null, null),
)

/**
 * The view model of the Compose main screen ([Main2Activity]): the tab, drawer and exit state that
 * MainNavHost and MainScaffold read, the home data load ([launchMain]) and the commands of its
 * handlers. [view] is the host; every command goes through `?.`, so nothing happens while no host
 * is attached.
 */
class Main2ViewModel(val dataManager: DataManager) : ViewModel() {
    var view: MainView? = null

    /** The host under the name the route contents and handlers use. */
    val navigator: MainView? get() = view

    /** The controller of MainNavHost's graph; MainNavHost sets it on every composition. */
    var navController: NavHostController? = null

    // --- tabs and badges

    private val mutableCurrentTab = MutableStateFlow(MainTab.Home)
    val currentTab: StateFlow<MainTab> = mutableCurrentTab.asStateFlow()

    /** The top bar's title: the app name on the home tab, else the tab's name. */
    val screenStateFlow = MutableStateFlow<UiText>(UiText.Resource(R.string.app_name))

    val yearsBadgeVisible = MutableStateFlow(true)
    val schedulesBadgeVisible = MutableStateFlow(true)
    val discoverBadgeVisible = MutableStateFlow(true)

    /** Whether the years, schedules and discover pages still show their first-visit prompt. */
    val yearsPage = MutableStateFlow(true)
    val schedulesPage = MutableStateFlow(true)
    val discoverPage = MutableStateFlow(true)

    fun setCurrentTab(tab: MainTab) {
        mutableCurrentTab.value = tab
        screenStateFlow.value = UiText.Resource(
            when (tab) {
                MainTab.Home -> R.string.app_name
                MainTab.Years -> R.string.main_tab_years
                MainTab.Schedules -> R.string.nav_tab_schedules
                MainTab.Discover -> R.string.nav_tab_discover
            }
        )
    }

    fun setYearsBadgeVisible(visible: Boolean) { yearsBadgeVisible.value = visible }
    fun setSchedulesBadgeVisible(visible: Boolean) { schedulesBadgeVisible.value = visible }
    fun setDiscoverBadgeVisible(visible: Boolean) { discoverBadgeVisible.value = visible }
    fun setYearsPage(shown: Boolean) { yearsPage.value = shown }
    fun setSchedulesPage(shown: Boolean) { schedulesPage.value = shown }
    fun setDiscoverPage(shown: Boolean) { discoverPage.value = shown }

    // --- drawer, top bar and exit screen (read by MainScaffold)

    /** A drawer entry: the notes and holidays routes of the current year, else the host's screen. */
    fun onDrawerMenuItemClick(item: DrawerMenuItem) {
        when (item) {
            DrawerMenuItem.NOTES -> navController?.navigate("${MainRoute.Notes.route}/${currentYear.value}")
            DrawerMenuItem.HOLIDAYS -> navController?.navigate("${MainRoute.Holidays.route}/${currentYear.value}")
            else -> view?.openMenuItem(item)
        }
    }

    /** Set when something asks for the drawer; OpenSheetAction opens it and clears this. */
    val openDrawerRequested = MutableStateFlow(false)
    val screenExtrasFlow: StateFlow<Boolean> get() = openDrawerRequested

    /** The region label of the top bar. */
    val lifecycleStateFlow: Flow<String> =
        dataManager.getRegionFlow().map { it.getName(dataManager.getAppContext()) }

    /** The signed-in user's profile shown in the drawer header. */
    val drawerDataFlow: Flow<UserProfile> = dataManager.getUserProfileFlow()

    /** The drawer header's two lines. */
    val drawerExtrasFlow = MutableStateFlow<MainUiState2>(MainUiState2.Loaded(null, null, null))

    /** The discover tab's info and search icons. */
    val contentStateFlow = MutableStateFlow(false)
    val contentExtrasFlow = MutableStateFlow(false)

    /** True while the exit screen replaces the scaffold (set by [userExit]). */
    val exitDialogVisible = MutableStateFlow(false)
    val exitScreenShownFlow: StateFlow<Boolean> get() = exitDialogVisible

    /** Held for 200 ms after the exit screen's settings and website buttons. */
    val settingsFlag = MutableStateFlow(false)
    val isWebsiteClicked = MutableStateFlow(false)

    /** Shows ads unless the user bought their removal. */
    var adsDecision: AdsDecision = AdsDecision.DUNNO

    /** The account settings, once read; the drawer's week-start action uses them. */
    var accountSettings: AccountSettings? = null

    // --- home data

    val uiState = MutableStateFlow(MainScreenUiState())
    val homeUiState = MutableStateFlow(
        HomePageUiData(
            shouldShowAppUpdatePrompt = false,
            shouldShowDataUpdatePrompt = false,
            shouldShowReferralPrompt = false,
            referralPromptText = null,
            shouldShowNotificationPermissionPrompt = false,
            shouldShowSetupReminderPrompt = false,
            shouldShowRamadanScheduleBanner = false,
            shouldShowRamadanPrintBanner = false,
            shouldShowDiscoverBanner = false,
            shouldShowGenericPrintBanner = false,
            todayLabelText = "",
            calendarMonthTitle = "",
            prevNextButtonTextPair = Pair("", ""),
            hasCalendarPermission = false,
            languageCode = "",
            locale = Locale.getDefault(),
            isFirstDataLoaded = false,
        )
    )
    val loadDataStarted = MutableStateFlow(false)
    val isInitialLoadDone = MutableStateFlow(false)
    val isSecondaryLoadDone = MutableStateFlow(false)
    val isFinalLoadDone = MutableStateFlow(false)
    val currentYear = MutableStateFlow(Calendar.getInstance().get(Calendar.YEAR))
    var loadYearJob: Job? = null

    init {
        viewModelScope.launch {
            dataManager.getPremiumFlow().collect { premium -> adsDecision = if (premium) AdsDecision.NO else AdsDecision.YES }
        }
        viewModelScope.launch {
            dataManager.getAccountSettingsFlow().collect { accountSettings = it }
        }
    }

    /**
     * The start of the screen, once per view model: the reminder push topic, then the home data
     * (language, month, adjacent months, the prompts).
     */
    suspend fun launchMain() {
        if (!loadDataStarted.compareAndSet(false, true)) return
        runCatching { subscribeReminderNotification() }.onFailure { handleError(it) }
        LoadNonCalendarMonthUiDataCoroutine(this)()
    }

    /** Hands the loaded language and locale on to the home data. */
    fun refreshUiState() {
        val state = uiState.value
        homeUiState.update { it.copy(languageCode = state.language, locale = state.locale) }
    }

    /** Loads the current year's calendar (cancelling a running load) and the month's titles. */
    suspend fun loadMonthData() {
        LoadYearCoroutine(this)()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        SetYearCoroutine(this, year)()
        loadYearJob = viewModelScope.launch(Dispatchers.IO) {
            runCatching { dataManager.waitForYearData(year) }.onFailure { handleError(it) }
        }
        loadCalendarMonthTitles()
    }

    suspend fun loadCalendarMonthTitles() {
        val locale = dataManager.getLocale()
        val today = Calendar.getInstance()
        val adjacent = uiState.value.adjacentMonthTexts
        homeUiState.update {
            it.copy(
                calendarMonthTitle = SimpleDateFormat("LLLL yyyy", locale).format(today.time),
                todayLabelText = DateFormat.getDateInstance(DateFormat.FULL, locale).format(today.time),
                prevNextButtonTextPair = Pair(adjacent.first.orEmpty(), adjacent.second.orEmpty()),
            )
        }
    }

    /** After the month: the titles again (with the adjacent months), then the prompts. */
    suspend fun loadRemainingUiData() {
        loadCalendarMonthTitles()
        loadHomePageSecondaryUiData()
    }

    /** The home prompts: notification permission, reminder set-up, data download, Ramadan banner. */
    suspend fun loadHomePageSecondaryUiData() {
        val context = dataManager.getAppContext()
        val notificationPermissionMissing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        val calendarPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
        val reminderEnabled = dataManager.isReminderEnabled()
        val dataDownloaded = dataManager.isDataDownloaded()
        val ramadan = getShouldShowRamadanScheduleBanner()
        homeUiState.update {
            it.copy(
                shouldShowNotificationPermissionPrompt = notificationPermissionMissing,
                shouldShowSetupReminderPrompt = !reminderEnabled,
                shouldShowDataUpdatePrompt = !dataDownloaded,
                shouldShowRamadanScheduleBanner = ramadan,
                hasCalendarPermission = calendarPermission,
                isFirstDataLoaded = true,
            )
        }
    }

    /** True from 30 days before a festival named Ramadan in this year's data until its day. */
    suspend fun getShouldShowRamadanScheduleBanner(): Boolean {
        val today = Calendar.getInstance()
        val festDays = runCatching { dataManager.getFestDays() }.getOrDefault(emptyList())
        return festDays.any { day ->
            if (day.festLabels.orEmpty().none { it.title?.contains("Ramadan", ignoreCase = true) == true }) return@any false
            val date = Calendar.getInstance().apply { clear(); set(day.year, day.month - 1, day.day) }
            val days = (date.timeInMillis - today.timeInMillis) / 86_400_000L
            days in 0..30
        }
    }

    // --- exit

    /** Back on the home route with the drawer closed: the exit screen (see [UserExitCoroutine]). */
    suspend fun userExit() {
        UserExitCoroutine(this)()
    }

    /** The exit screen's Continue: back to the main screen. */
    fun continueFromExit() {
        exitDialogVisible.value = false
    }

    // --- deferred actions of the route contents

    /** Runs a route's navigation action on the main thread after the current event. */
    fun runAction(action: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) { action() }
    }

    // --- errors and strings

    fun handleError(error: Throwable?) {
        view?.showToast(error?.message ?: getString(R.string.error_occurred))
    }

    fun emitError(error: Throwable) = handleError(error)

    fun getString(resId: Int): String = dataManager.getAppContext().getString(resId)
}
