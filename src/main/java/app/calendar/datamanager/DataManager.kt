/*
 * Declares the data operations the app's screens call: sign-in and account settings, calendar
 * months, days and cells, notes, birthdays, reminders, airports, discoveries, backups and sync.
 * Suspend members must run in a coroutine, while non-suspend members need none. Many values come
 * both as a one-shot getter and as a Flow, so callers can either read once or keep observing. The
 * one body here, loadAppState, takes the first emission of getAccountSettingsFlow, so an
 * implementation only has to supply the flow. Several members return Any? or star-projected flows,
 * which leaves the concrete type to the implementation.
 */
package app.calendar.datamanager

import android.location.Location
import android.net.Uri
import app.config.AppConfig
import app.data.api.ApiHelper
import renveren.RenveRenHelper
import app.data.room.RoomDbHelper
import com.velrobex.almanac.base.model.yunolunar.YunoLunar
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendar2u.data.model.NcCalendarEvent
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.MoreInfoResult
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.Discovery
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.data.remote.model.Referral
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.MyApiException
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsApiResponse
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import java.io.IOException
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Central data access point. Any implementation must also provide everything in ApiHelper,
 * RoomDbHelper and RenveRenHelper.
 */
interface DataManager : ApiHelper, RoomDbHelper, RenveRenHelper {
    suspend fun saveCalendarAccounts(accounts: List<NcCalendarAccount>)

    fun getPendingState(): Any?

    suspend fun importBackupFromUri(uri: Uri)

    suspend fun clearCache()

    fun getDeviceId(): String

    suspend fun verifyEmail(code: String): ApiResponse<*>

    suspend fun loadInitialData(): Any?

    fun getMonthEventsFlow(year: Int, month: Int): MutableSharedFlow<*>

    /**
     * This getter suspends, and saveAuthToken is its matching setter.
     */
    suspend fun getAuthToken(): String

    suspend fun copyToCache(uri: Uri): Uri

    /**
     * This setter does not suspend, although getLastSyncTime does; getLastSyncTime and
     * getLastSyncTimeFlow are the read side of this value.
     */
    fun setLastSyncTime(time: Long)

    /**
     * Expands a simplified list entry into the full Discovery. The result is wrapped in
     * DataResult, as are the results of getDiscoveryHome, likeDiscovery, login and the airport
     * searches.
     */
    suspend fun getDiscoveryDetail(discovery: DiscoverySimplified, forceRefresh: Boolean): DataResult<Discovery>

    suspend fun refreshData(): Any?

    suspend fun searchAirports(query: String): DataResult<List<Airport>>

    fun getLastSyncTimeFlow(): Flow<Long>

    suspend fun logout()

    suspend fun getSubscribedTopics(): List<String>

    suspend fun getInstallationRecord(): InstallationRecord

    suspend fun getHolidaysForDate(calendar: Calendar): Any?

    suspend fun getHomeAirport(): Airport

    suspend fun combineSelection(first: StateFlow<*>, second: StateFlow<*>): Any?

    suspend fun saveHomeAirport(airport: Airport)

    suspend fun compressImage(uri: Uri): Uri

    /**
     * All three strings go to the implementation, and nothing in this signature checks that
     * newPassword and confirmPassword match.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String): ApiResponse<*>

    fun getReferral(): Referral

    suspend fun getDayInfo(calendar: Calendar): Any?

    fun getWeekNumber(year: Int, month: Int, day: Int): Int

    suspend fun resetPassword(email: String, code: String): ApiResponse<*>

    fun cancelPendingWork()

    suspend fun deleteNote(id: String): Any?

    fun filterFestDaysForMonth(month: Int, festDays: List<*>): List<*>

    fun matchesStoredValue(key: String, value: String): Boolean

    suspend fun exportSettings(): Serializable

    /**
     * Returns a DataResult, as loginWithToken does, while register, signUp, verifyEmail and the
     * password calls return a bare ApiResponse<*>, so callers unwrap two different result shapes.
     */
    suspend fun login(email: String, password: String): DataResult<LoginApiResponse>

    suspend fun getChineseZodiacMonth(year: Int, month: Int): ChineseZodiacMonth

    suspend fun isLoggedIn(): Boolean

    fun getSelectedDateFlow(): StateFlow<*>

    /**
     * Delivers the discovery home screen as one Triple in this order: featured items, then
     * categories, then simplified discoveries. forceRefresh is the same flag that
     * getDiscoveryDetail takes.
     */
    suspend fun getDiscoveryHome(
        forceRefresh: Boolean
    ): DataResult<Triple<List<FeaturedDiscovery>, List<Category>, List<DiscoverySimplified>>>

    /**
     * The Region is a parameter, so a caller can ask for a month in a region other than the one
     * getRegion returns.
     */
    suspend fun getCalMonth(year: Int, month: Int, region: Region): DataResult<CalMonth>

    suspend fun exportBackupToUri(uri: Uri)

    suspend fun saveDestinationAirport(airport: Airport)

    suspend fun getCalendarNotes(calendar: Calendar): CalendarNotes2

    /**
     * This setter does not suspend; getPremiumFlow is where the premium state can be observed.
     */
    fun setPremiumUser(isPremium: Boolean)

    /**
     * Takes the same parameters as updateCalendarNote. These note calls address a note by its
     * Calendar date, while deleteNote and getNoteById use a string id.
     */
    suspend fun saveCalendarNote(calendar: Calendar, note: String, isImportant: Boolean)

    suspend fun getDestinationAirport(): Airport

    fun setLocale(locale: Locale)

    fun getSelectedMonthFlow(): StateFlow<*>

    suspend fun updateReminder(id: Int, title: String, enabled: Boolean): Any?

    suspend fun getBirthdays(calendar: Calendar): List<Birthday>

    suspend fun register(email: String, password: String): ApiResponse<*>

    fun clearSession()

    suspend fun deleteBirthday(birthday: Birthday)

    suspend fun getAccountSettings(): GetAccountSettingsApiResponse

    suspend fun updateCalendarNote(calendar: Calendar, note: String, isImportant: Boolean)

    fun getUserProfile(): UserProfile

    fun getAccountSettingsFlow(): Flow<AccountSettings>

    /** The account's display settings as stored now. */
    suspend fun loadAppState(): AccountSettings = getAccountSettingsFlow().first()

    @Throws(AddEditBirthdayException::class)
    suspend fun addBirthday(calendar: Calendar, name: String)

    suspend fun hasPendingSync(): Boolean

    suspend fun requestPasswordReset(email: String): ApiResponse<*>

    suspend fun syncNow()

    fun getYearFlow(year: Int): SharedFlow<*>

    fun getDayFlow(calendar: Calendar): SharedFlow<*>

    suspend fun getCalendarDataVersion(forceRefresh: Boolean): String

    suspend fun getRegion(): Region

    /**
     * Because it is marked override, a parent interface already declares getSolarTerms(year);
     * DataManager restates it here with a List<SolarTerm> result.
     */
    override suspend fun getSolarTerms(year: Int): List<SolarTerm>

    fun getPremiumFlow(): Flow<Boolean>

    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun syncUserData(timeoutMillis: Long = 10000L)

    suspend fun changeEmail(email: String, password: String): ApiResponse<*>

    fun isFirstLaunch(): Boolean

    fun getCurrentUser(): Any?

    suspend fun updateUserProfile(profile: UpdateUserProfile): Serializable

    suspend fun likeDiscovery(id: Int): DataResult<ApiResponse<*>>

    fun setNotificationsEnabled(enabled: Boolean)

    /**
     * Declared to throw InterruptedException, as waitForMonthData and waitForRegionData are; the
     * year is its only key.
     */
    @Throws(InterruptedException::class)
    suspend fun waitForYearData(year: Int): Any?

    suspend fun getYunoLunar(calendar: Calendar, useTraditional: Boolean): YunoLunar

    suspend fun getMoreInfo(): MoreInfoResult

    suspend fun uploadAccountSettings(settings: AccountSettings): ApiResponse<*>

    suspend fun getDownloadedYears(): List<Int>

    suspend fun getCalendarDataLabelEvent(): UpdateSettingsScreenCalendarDataLabelEvent

    fun getRegionFlow(): Flow<Region>

    suspend fun searchDiscoveries(query: String): List<DiscoverySimplified>

    @Throws(AddEditBirthdayException::class)
    suspend fun editBirthday(oldCalendar: Calendar, oldName: String, newCalendar: Calendar, newName: String)

    suspend fun loginWithToken(provider: String, token: String): DataResult<LoginApiResponse>

    fun isDebugMode(): Boolean

    suspend fun resendVerificationEmail(): ApiResponse<*>

    /**
     * Unlike the other flows, this one is a MutableStateFlow, so whoever holds it can also write a
     * new value for that id.
     */
    fun getDiscoveryFlow(id: String): MutableStateFlow<*>

    suspend fun loadCalendarData(): Any?

    fun getLocale(): Locale

    suspend fun setSelectedYear(year: Int)

    suspend fun checkCalendarDataUpdate(force: Boolean): Any?

    suspend fun saveSelectedCalendarAccounts(accounts: List<NcCalendarAccount>)

    suspend fun setRegion(region: Region)

    suspend fun isReminderEnabled(): Boolean

    fun getLastUpdateTimeFlow(): Flow<Long>

    suspend fun getCalCell(calendar: Calendar): CalCell

    suspend fun signUp(name: String, email: String, password: String, birthDate: Date): ApiResponse<*>

    suspend fun setLanguageCode(code: String)

    suspend fun saveAccountSettings(settings: AccountSettings)

    suspend fun getEnabledYears(): List<Int>

    suspend fun isDataDownloaded(): Boolean

    suspend fun saveAuthToken(token: String)

    fun getCalendarEventsFlow(): Flow<List<NcCalendarEvent>>

    suspend fun getFestDays(): List<FestDay>

    /**
     * Works on an untyped List<*> without suspending, unlike FestDayInMonthFilter, which reads the
     * days of a FestYear.
     */
    fun filterFestDaysForYear(year: Int, festDays: List<*>): List<*>

    suspend fun saveInstallationRecord(record: InstallationRecord)

    suspend fun getNearbyAirports(location: Location): DataResult<List<Airport>>

    suspend fun loadReminders(): Any?

    suspend fun deleteAllNotes()

    suspend fun isYearDownloaded(year: Int): Boolean

    fun resetSettings()

    suspend fun saveUserProfile(profile: UserProfile)

    suspend fun uploadProfilePhoto(path: String): Serializable

    fun getCalendarAccountsFlow(): Flow<List<NcCalendarAccount>>

    suspend fun getNotesComposeData(): Any?

    fun searchNotesFlow(query: String): Flow<List<CalendarNotes2>>

    fun getUserProfileFlow(): Flow<UserProfile>

    suspend fun refreshUserProfile()

    /**
     * This is the setter for isFirstLaunch, and neither of the two suspends.
     */
    fun setFirstLaunch(isFirstLaunch: Boolean)

    fun getReminderSettingsFlow(): Flow<ReminderSettingsPreferences>

    /**
     * Takes a month alone, with no year, unlike getCalMonth and getMonthEventsFlow, which take
     * both.
     */
    @Throws(InterruptedException::class)
    suspend fun waitForMonthData(month: Int): Any?

    suspend fun deleteCalendarNote(calendar: Calendar)

    fun getSettingsFlow(): Flow<*>

    fun formatDateRange(format: String, separator: String, start: Calendar, end: Calendar): String

    fun getLanguageCodeFlow(): Flow<String>

    fun getLanguageCode(): String

    @Throws(InterruptedException::class)
    suspend fun waitForRegionData(regionId: Int): Any?

    suspend fun getLastSyncTime(): Long

    fun getCountryCode(): String

    /**
     * Looks a note up by its string id, which is the same key deleteNote takes.
     */
    suspend fun getNoteById(id: String): Any?

    fun getAppConfig(): AppConfig

    // --- called by the Compose screens (compose area)

    /** The application context, for resources. */
    fun getAppContext(): android.content.Context

    /** The chosen theme: "light", "dark" or "default". */
    fun getPreferredTheme(): String

    /**
     * getPreferredTheme yields "light", "dark" or "default", so those are the values to pass here.
     */
    suspend fun setPreferredTheme(theme: String)

    // The Compose main screen (host)

    /** The years the calendar data covers, as "first-last". */
    fun getYearRangeSetting(): String

    /** Whether the user's notes and birthdays are synced to the account (a signed-in user). */
    suspend fun isSyncEnabled(): Boolean

    /** The drawer's entries: the almanac only for a Chinese language, as the View generation's drawer. */
    fun getDrawerTitle(): List<drawer.DrawerMenuItem>
}
