/*
 * Implements DataManager by routing each call to one store: RoomDbHelper's members are delegated
 * to roomDbHelper through Kotlin's "by", the calendar-data and airport calls wait on the
 * repository's Rx results inside Dispatchers.IO, and the settings calls go to DataStore
 * repositories that are created lazily. Notes and birthdays are addressed by the yyyyMMdd text
 * that dateKey builds and keyToCalendar parses back. Each day's birthdays are one stored text of
 * newline-separated names: namesOn splits it, and the add, edit and delete calls write a whole new
 * list back. The selected date and month, the premium flag, the last sync time, the per-key flows
 * and the locale override are held only in this instance's memory, so each new DataManagerImpl
 * starts them afresh.
 */
package app.calendar.datamanager

import android.content.Context
import android.content.pm.ApplicationInfo
import android.location.Location
import android.net.Uri
import android.provider.Settings
import app.calendar.repo.AccountSettingsRepositoryImpl
import app.calendar.repo.InstallationRecordRepositoryImpl
import app.calendar.repo.LocalDataRepositoryImpl
import app.calendar.repo.RegionDataRepositoryImpl
import app.calendar.repo.ReminderSettingsPreferencesRepositoryImpl
import app.calendar.repo.UserProfileDataRepositoryImpl
import app.calendar.repo.accountSettingsPreferencesDataStore
import app.calendar.repo.installationRecordDataStore
import app.calendar.repo.otherSharedPreferencesDataStore
import app.calendar.repo.reminderUserPreferencesDataStore
import app.calendar.repo.userProfileDataStore
import app.calendar.repository.CalendarSettings
import app.config.AppConfig
import app.data.room.RoomDbHelper
import com.velrobex.almanac.base.model.yunolunar.YunoLunar
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendar2u.data.model.NcCalendarEvent
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.FestYear
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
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
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsApiResponse
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The data manager of the Compose screens, over the stores the app builds: the calendar data,
 * notes-migration and airport repository ([CalendarSettings]), the Room database ([RoomDbHelper])
 * and the DataStore repositories of account settings, reminders, region, language, installation
 * record and user profile. The account service (sign-in, sync, discoveries) and the device's
 * calendar accounts have no store here: those calls fail with [UnsupportedOperationException].
 */
class DataManagerImpl(
    val context: Context,
    private val repository: CalendarSettings,
    private val roomDbHelper: RoomDbHelper,
) : DataManager, RoomDbHelper by roomDbHelper {

    // The stores are opened on first use: opening one runs its migration of the older preferences.
    private val accountSettingsRepository by lazy { AccountSettingsRepositoryImpl(context, context.accountSettingsPreferencesDataStore) }
    private val reminderSettingsRepository by lazy { ReminderSettingsPreferencesRepositoryImpl(context, context.reminderUserPreferencesDataStore) }
    private val localDataRepository by lazy { LocalDataRepositoryImpl(context, context.otherSharedPreferencesDataStore) }
    private val regionRepository by lazy { RegionDataRepositoryImpl(context) }
    /**
     * The profile repository gets the shared other-preferences store as well as its own, and
     * localDataRepository reads that same store.
     */
    private val userProfileRepository by lazy { UserProfileDataRepositoryImpl(context.userProfileDataStore, context.otherSharedPreferencesDataStore) }
    private val installationRecordRepository by lazy { InstallationRecordRepositoryImpl(context, context.installationRecordDataStore) }

    /**
     * Starts at the moment of construction. setSelectedYear assigns a changed clone instead of
     * mutating this Calendar, because a StateFlow does not emit when the new value equals the one
     * it holds, and reassigning the same mutated instance is that case.
     */
    private val selectedDate = MutableStateFlow(Calendar.getInstance())
    /**
     * Zero-based, as Calendar.MONTH returns it, so January is 0.
     */
    private val selectedMonth = MutableStateFlow(Calendar.getInstance().get(Calendar.MONTH))
    /**
     * Set by setPremiumUser and read through getPremiumFlow; every new instance starts at false.
     */
    private val premium = MutableStateFlow(false)
    /**
     * Stays 0 until setLastSyncTime is called; getLastSyncTimeFlow and getLastUpdateTimeFlow both
     * return this same flow.
     */
    private val lastSyncTime = MutableStateFlow(0L)
    /**
     * Entries are made on first request under a "year-month" key and kept for the life of the
     * instance, so every caller asking for the same key shares one flow.
     */
    private val monthEvents = HashMap<String, MutableSharedFlow<CalMonth>>()
    /**
     * One flow per discovery id, made on first request and starting at null.
     */
    private val discoveryFlows = HashMap<String, MutableStateFlow<Discovery?>>()
    /**
     * While this is null, getLocale falls back to the repository's locale; setLocale sets it in
     * memory only.
     */
    private var locale: Locale? = null

    /**
     * Declared to return Nothing, so any override can use it as its body whatever its return type;
     * every call throws and never returns.
     */
    private fun noService(what: String): Nothing =
        throw UnsupportedOperationException("$what: the account service is not part of this app's stores")

    /**
     * Locale.US keeps the digits ASCII whatever the device locale: 5 March 2024 gives "20240305".
     */
    private fun dateKey(calendar: Calendar) = SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.time)

    // --- notes (Room)

    override suspend fun getCalendarNotes(calendar: Calendar): CalendarNotes2 =
        observeCalendarNote(calendar).first()?.let { CalendarNotes2(it) } ?: CalendarNotes2(dateKey(calendar), "")

    /**
     * Saving and updating are the same call here; whether the day already has a row is left to
     * saveCalendarNotes.
     */
    override suspend fun saveCalendarNote(calendar: Calendar, note: String, isImportant: Boolean) =
        saveCalendarNotes(calendar, note, isImportant)

    override suspend fun updateCalendarNote(calendar: Calendar, note: String, isImportant: Boolean) =
        saveCalendarNotes(calendar, note, isImportant)

    override suspend fun deleteCalendarNote(calendar: Calendar) = deleteCalendarNotes(calendar)

    /**
     * Note ids are yyyyMMdd keys, which keyToCalendar turns back into a day; an id that
     * SimpleDateFormat cannot parse throws ParseException.
     */
    override suspend fun deleteNote(id: String): Any? = deleteCalendarNotes(keyToCalendar(id))

    /**
     * Deletes the notes one day at a time, parsing each id back into a Calendar; with no notes
     * stored, nothing is deleted.
     */
    override suspend fun deleteAllNotes() = getAllCalendarNotes().forEach { deleteCalendarNotes(keyToCalendar(it.id)) }

    /**
     * Returns null when the day has no note, whereas getCalendarNotes returns an empty note for
     * that day.
     */
    override suspend fun getNoteById(id: String): Any? = observeCalendarNote(keyToCalendar(id)).first()?.let { CalendarNotes2(it) }

    override suspend fun getNotesComposeData(): Any? = getAllCalendarNotes().map { CalendarNotes2(it) }

    /**
     * Each list the query flow emits is wrapped item by item, so collectors get CalendarNotes2
     * objects, not the stored rows.
     */
    override fun searchNotesFlow(query: String): Flow<List<CalendarNotes2>> =
        observeCalendarNotesByString(query).map { notes -> notes.map { CalendarNotes2(it) } }

    /**
     * The inverse of dateKey: "20240305" gives 5 March 2024 at midnight in the default time zone.
     * parse throws ParseException on text it cannot read, and the !! only deals with its nullable
     * return type.
     */
    private fun keyToCalendar(key: String): Calendar =
        Calendar.getInstance().apply { time = SimpleDateFormat("yyyyMMdd", Locale.US).parse(key)!! }

    // --- birthdays (Room): one row per day, its names one per line

    private suspend fun namesOn(calendar: Calendar): List<String> =
        getBirthday(calendar).content.orEmpty().split("\n").filter { it.isNotBlank() }

    /**
     * Looks the day up by the same yyyyMMdd key that the other birthday calls use.
     */
    override suspend fun getBirthdays(calendar: Calendar): List<Birthday> = getBirthdaysByDateKey(dateKey(calendar))

    /**
     * Reads the day's names, refuses a duplicate, then writes the whole list back with the new
     * name last: adding "Ann" to a day holding "Bo" stores Bo then Ann.
     */
    @Throws(AddEditBirthdayException::class)
    override suspend fun addBirthday(calendar: Calendar, name: String) {
        val names = namesOn(calendar)
        // The check is an exact, case-sensitive match, so "ann" and "Ann" count as different
        // names.
        if (name in names) throw AddEditBirthdayException("$name already has a birthday on ${dateKey(calendar)}")
        saveBirthday(calendar, names + name)
    }

    /**
     * All checking happens before anything is written, so a refused edit leaves both days as they
     * were.
     */
    @Throws(AddEditBirthdayException::class)
    override suspend fun editBirthday(oldCalendar: Calendar, oldName: String, newCalendar: Calendar, newName: String) {
        val sameDay = dateKey(oldCalendar) == dateKey(newCalendar)
        // Keeping the same name on the same day passes, even though the name is already on that
        // day. Moving "Ann" from 5 to 6 March is refused only if 6 March already lists "Ann".
        if (!(sameDay && oldName == newName) && newName in namesOn(newCalendar)) {
            throw AddEditBirthdayException("$newName already has a birthday on ${dateKey(newCalendar)}")
        }
        // Minus removes only the first occurrence of oldName. The removal is written before the
        // new day is read below.
        saveBirthday(oldCalendar, namesOn(oldCalendar) - oldName)
        // Reading namesOn again, instead of reusing an earlier list, lets a same-day edit see the
        // removal: renaming Ann to Anne on one day leaves Anne at the end of the list.
        saveBirthday(newCalendar, namesOn(newCalendar) + newName)
    }

    /** Removes the birthday's names from its day; the day's other names stay. */
    override suspend fun deleteBirthday(birthday: Birthday) {
        // The birthday's own dateKey picks the day that is rewritten.
        val day = keyToCalendar(birthday.dateKey)
        // The content can hold several names, one per line, and removing them as a set drops every
        // copy of each: deleting "Ann\nBo" from a day holding Ann, Bo and Cy leaves only Cy.
        saveBirthday(day, namesOn(day) - birthday.content.orEmpty().split("\n").toSet())
    }

    // --- calendar data (CalendarRepository and the bundled data)

    override suspend fun getCalMonth(year: Int, month: Int, region: Region): DataResult<CalMonth> =
        withContext(Dispatchers.IO) {
            // blockingGet waits for the Rx single on the IO dispatcher, and any Exception it
            // throws comes back as a failure result instead of being thrown.
            try { DataResult.success(repository.getCalMonth(year, month).blockingGet()) } catch (e: Exception) { DataResult.failure(e) }
        }

    /**
     * Unlike getCalMonth, an error from the single is thrown to the caller.
     */
    override suspend fun getCalCell(calendar: Calendar): CalCell =
        withContext(Dispatchers.IO) { repository.getCalCell(calendar.get(Calendar.YEAR), calendar).blockingGet() }

    override fun getWeekNumber(year: Int, month: Int, day: Int): Int = repository.getWeekNumber(year, month, day)

    override suspend fun getCalYear(year: Int, region: Region): CalYear =
        withContext(Dispatchers.IO) { repository.getCalYear(year).blockingGet() }

    override suspend fun getFestYear(year: Int): FestYear = withContext(Dispatchers.IO) { repository.getFestYear(year).blockingGet() }

    /**
     * Uses the current year from the device clock; a year whose festDays is null gives an empty
     * list.
     */
    override suspend fun getFestDays(): List<FestDay> = getFestYear(Calendar.getInstance().get(Calendar.YEAR)).festDays.orEmpty()

    /**
     * Each element is cast to FestDay, so a list holding anything else throws ClassCastException.
     * The month must follow FestDay's numbering, which getHolidaysForDate treats as starting at 1.
     */
    override fun filterFestDaysForMonth(month: Int, festDays: List<*>): List<*> =
        festDays.filter { (it as FestDay).month == month }

    override fun filterFestDaysForYear(year: Int, festDays: List<*>): List<*> =
        festDays.filter { (it as FestDay).year == year }

    override suspend fun getSolarTerms(year: Int): List<SolarTerm> =
        withContext(Dispatchers.IO) { repository.getSolarTerms(year).blockingGet() }

    override suspend fun getLongWeekendDataForYear(year: Int, regionId: String, isIncludeChineseHolidays: Boolean): LongWeekendLocalisedData? =
        withContext(Dispatchers.IO) { repository.getLongWeekendLocalised(year, regionId).blockingGet() }

    override suspend fun getRegions(): List<com.velrobex.calendardatamodel.model.Region> =
        withContext(Dispatchers.IO) { repository.regions.blockingGet() }

    /** Ireland's provinces and their counties, from the bundled data file. */
    override suspend fun getRegionAdditionalInfo(): RegionAdditionalInfo = withContext(Dispatchers.IO) {
        // The asset is read whole as UTF-8 text, and use closes the stream even when parsing
        // throws.
        context.assets.open("region_additional_info.json").use { RegionAdditionalInfo.fromJson(it.reader().readText()) }
    }

    /**
     * Always throws, so getChineseZodiacMonth below always throws as well.
     */
    override suspend fun getChineseZodiacMonths(year: Int): List<ChineseZodiacMonth> = noService("Chinese zodiac months")

    override suspend fun getChineseZodiacMonth(year: Int, month: Int): ChineseZodiacMonth =
        getChineseZodiacMonths(year).first { it.month == month }

    /**
     * The cast throws ClassCastException when the given CalendarSettings is not a
     * CalendarDataManager; the final get() unwraps the value the single carries.
     */
    override suspend fun getYunoLunar(calendar: Calendar, useTraditional: Boolean): YunoLunar =
        withContext(Dispatchers.IO) {
            (repository as app.calendar.repository.CalendarDataManager).observeMoonPhase(calendar).blockingGet().get()
        }

    override suspend fun getMoreInfo(): MoreInfoResult = withContext(Dispatchers.IO) { repository.moreInfo.blockingGet() }

    override suspend fun getCalendarDataLabelEvent(): UpdateSettingsScreenCalendarDataLabelEvent = repository.dataLabelEvent

    override suspend fun isDataDownloaded(): Boolean = repository.isDataDownloaded

    override suspend fun getCalendarDataVersion(forceRefresh: Boolean): String = repository.currentVersion

    /**
     * Waits on IO until the repository's update completable finishes; an error it ends with is
     * thrown here.
     */
    override suspend fun checkCalendarDataUpdate(force: Boolean): Any? =
        withContext(Dispatchers.IO) { repository.updateCalendarDataIfNeeded().blockingAwait() }

    /**
     * The same as a check that is not forced.
     */
    override suspend fun loadCalendarData(): Any? = checkCalendarDataUpdate(false)

    /**
     * Loads each enabled year in turn and keeps the ones that load, so the range 2024..2028 means
     * five loads.
     */
    override suspend fun getDownloadedYears(): List<Int> = getEnabledYears().filter { isYearDownloaded(it) }

    override suspend fun getEnabledYears(): List<Int> = enabledYears.toList()

    /**
     * The range includes both ends, so getYearRangeSetting gives "2024-2028" and getEnabledYears
     * gives five years.
     */
    private val enabledYears = 2024..2028

    override fun getYearRangeSetting(): String = "${enabledYears.first}-${enabledYears.last}"

    /**
     * A year counts as downloaded when its CalYear loads; runCatching turns any exception,
     * whatever its cause, into false.
     */
    override suspend fun isYearDownloaded(year: Int): Boolean =
        withContext(Dispatchers.IO) { runCatching { repository.getCalYear(year).blockingGet() }.isSuccess }

    override suspend fun waitForYearData(year: Int): Any? = getCalYear(year, getRegion())

    /**
     * Uses the year of the selected date and passes the month straight to getCalMonth, so the
     * month must be in that method's numbering.
     */
    override suspend fun waitForMonthData(month: Int): Any? =
        getCalMonth(selectedDate.value.get(Calendar.YEAR), month, getRegion()).data

    /**
     * Nothing is awaited: the region is built directly from its id.
     */
    override suspend fun waitForRegionData(regionId: Int): Any? = Region.regionIdToRegion(regionId)

    override suspend fun getHolidaysForDate(calendar: Calendar): Any? =
        getFestYear(calendar.get(Calendar.YEAR)).festDays.orEmpty().filter {
            // Calendar.MONTH starts at 0, hence the + 1: a Calendar on 17 March has MONTH 2 and
            // matches the FestDay with month 3 and day 17.
            it.month == calendar.get(Calendar.MONTH) + 1 && it.day == calendar.get(Calendar.DAY_OF_MONTH)
        }

    override suspend fun getDayInfo(calendar: Calendar): Any? = getCalCell(calendar)

    /**
     * Both ends use one pattern and the locale from getLocale: the pattern "d MMM" with separator
     * " - " gives "1 May - 3 May" in English.
     */
    override fun formatDateRange(format: String, separator: String, start: Calendar, end: Calendar): String {
        val formatter = SimpleDateFormat(format, getLocale())
        return formatter.format(start.time) + separator + formatter.format(end.time)
    }

    // --- selection flows held for the screens

    override fun getSelectedDateFlow(): StateFlow<*> = selectedDate.asStateFlow()

    override fun getSelectedMonthFlow(): StateFlow<*> = selectedMonth.asStateFlow()

    override suspend fun setSelectedYear(year: Int) {
        // Calendar is lenient by default, so 29 February 2024 moved to 2025 becomes 1 March 2025.
        selectedDate.value = (selectedDate.value.clone() as Calendar).apply { set(Calendar.YEAR, year) }
    }

    /**
     * Pairs the two values as they are at call time; later changes are not followed.
     */
    override suspend fun combineSelection(first: StateFlow<*>, second: StateFlow<*>): Any? = Pair(first.value, second.value)

    /**
     * replay = 1 hands each new collector the last value emitted; year 2024 with month 2 uses the
     * key "2024-2".
     */
    override fun getMonthEventsFlow(year: Int, month: Int): MutableSharedFlow<*> =
        monthEvents.getOrPut("$year-$month") { MutableSharedFlow(replay = 1) }

    /**
     * Month -1 gives a key such as "2024--1", which is kept apart from the keys of real months.
     */
    override fun getYearFlow(year: Int): SharedFlow<*> = getMonthEventsFlow(year, -1)

    /**
     * Keyed by the zero-based Calendar.MONTH, so every day of a month shares that month's flow.
     */
    override fun getDayFlow(calendar: Calendar): SharedFlow<*> = getMonthEventsFlow(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))

    override fun getDiscoveryFlow(id: String): MutableStateFlow<*> = discoveryFlows.getOrPut(id) { MutableStateFlow(null) }

    // --- settings (DataStore repositories)

    override fun getAccountSettingsFlow(): Flow<AccountSettings> = accountSettingsRepository.getAccountSettingsFlow()

    /**
     * Each field goes through its own setter in turn; if one setter throws, the fields written
     * before it stay written.
     */
    override suspend fun saveAccountSettings(settings: AccountSettings) {
        with(accountSettingsRepository) {
            setShowNotesView(settings.showNotesView)
            setShowPersonalEventsView(settings.showPersonalEventsView)
            setShowFestivalsView(settings.showFestivalsView)
            setShowBirthdayView(settings.showBirthdayView)
            setShowHomeExhibitionView(settings.showHomeExhibitionView)
            setCalendarStyle(settings.calendarStyle)
            setCalendarFirstDayOfWeek(settings.calendarFirstDayOfWeek)
            setEnableCalendarFestivalImage(settings.enableCalendarFestivalImage)
            setEnableCalendarMoonPhaseIcon(settings.enableCalendarMoonPhaseIcon)
            setEnableCalendarHorseRaceIcon(settings.enableCalendarHorseRaceIcon)
            setEnableCalendarSchoolHolidayHighlight(settings.enableCalendarSchoolHolidayHighlight)
            setEnableCalendarChineseDateLabel(settings.enableCalendarChineseDateLabel)
            setEnableCalendarHijriDateLabel(settings.enableCalendarHijriDateLabel)
            setEnableCalendarJawaDateLabel(settings.enableCalendarJawaDateLabel)
            setEnableKoreanDateLabel(settings.enableKoreanDateLabel)
            setEnableHindiDateLabel(settings.enableHindiDateLabel)
            setEnableNoteIcon(settings.enableNoteIcon)
            setEnableBirthdayIcon(settings.enableBirthdayIcon)
            setEnablePersonalEventIcon(settings.enablePersonalEventIcon)
        }
    }

    override fun getSettingsFlow(): Flow<*> = getAccountSettingsFlow()

    /**
     * Blocks the calling thread until every default value of a fresh AccountSettings has been
     * written.
     */
    override fun resetSettings() = runBlocking { saveAccountSettings(AccountSettings()) }

    /**
     * Reads the current settings once and stores their toString text under "accountSettings"; a
     * HashMap is used because HashMap is Serializable.
     */
    override suspend fun exportSettings(): Serializable = HashMap(mapOf("accountSettings" to getAccountSettingsFlow().first().toString()))

    override fun getReminderSettingsFlow(): Flow<ReminderSettingsPreferences> = reminderSettingsRepository.getReminderSettingsFlow()

    override suspend fun isReminderEnabled(): Boolean = reminderSettingsRepository.getReminderSettings().reminderEnabled

    /**
     * Blocks the caller until the store write ends.
     */
    override fun setNotificationsEnabled(enabled: Boolean) = runBlocking { reminderSettingsRepository.setReminderEnabled(enabled) }

    override suspend fun updateReminder(id: Int, title: String, enabled: Boolean): Any? = reminderSettingsRepository.setReminderEnabled(enabled)

    override suspend fun loadReminders(): Any? = reminderSettingsRepository.getReminderSettings()

    /**
     * Drops the null the store gives when no region has been saved, so collectors wait until a
     * region is saved.
     */
    override fun getRegionFlow(): Flow<Region> = regionRepository.getRegionFlow().filterNotNull()

    /**
     * With no region saved, falls back to the region whose id is 0.
     */
    override suspend fun getRegion(): Region = regionRepository.getRegionFlow().first() ?: Region.regionIdToRegion(0)

    override suspend fun setRegion(region: Region) = regionRepository.saveRegion(region)

    /**
     * A saved preferred language wins; otherwise the repository's language is used.
     */
    override fun getLanguageCode(): String = localDataRepository.getPreferredLanguage() ?: repository.language

    /**
     * Each emission calls getLanguageCode again instead of reading the emitted value, so the
     * repository fallback applies to the flow too.
     */
    override fun getLanguageCodeFlow(): Flow<String> = localDataRepository.observePreferences().map { getLanguageCode() }

    override suspend fun setLanguageCode(code: String) = localDataRepository.fetchCategory(code)

    override fun getLocale(): Locale = locale ?: repository.locale

    override fun setLocale(locale: Locale) {
        this.locale = locale
    }

    /**
     * Empty when the locale has no country, as with a bare "en".
     */
    override fun getCountryCode(): String = getLocale().country

    override fun isFirstLaunch(): Boolean = repository.isFirstLaunch

    override fun setFirstLaunch(isFirstLaunch: Boolean) = repository.setMoreInfoEnabled(isFirstLaunch)

    override suspend fun getInstallationRecord(): InstallationRecord {
        // Creates a record only when none is stored yet.
        if (installationRecordRepository.installationRecordFlow.first() == null) installationRecordRepository.createInstallationRecord()
        // Reading the flow again lets this first() see the record just created; the !! throws if
        // the store still yields null.
        return installationRecordRepository.installationRecordFlow.first()!!
    }

    override suspend fun saveInstallationRecord(record: InstallationRecord) = installationRecordRepository.setInstallationRecord(record)

    override fun getLastSyncTimeFlow(): Flow<Long> = lastSyncTime

    override fun getLastUpdateTimeFlow(): Flow<Long> = lastSyncTime

    override suspend fun getLastSyncTime(): Long = lastSyncTime.value

    override fun setLastSyncTime(time: Long) {
        lastSyncTime.value = time
    }

    override fun getPendingState(): Any? = localDataRepository.getSyncState()

    /**
     * Clears the birthday cache first; if that throws, the notes upload cache is not cleared.
     */
    override suspend fun clearCache() {
        deleteAllBirthdayCache()
        deleteAllCalendarNotesUploadCache()
    }

    /**
     * Settings.Secure.getString can return null, and an empty string is returned in that case.
     */
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Reads the debuggable flag of the installed application instead of a build-time constant.
     */
    override fun isDebugMode(): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun getAppContext(): Context = context

    override fun getPreferredTheme(): String = localDataRepository.getPreferredTheme() ?: "default"

    override suspend fun setPreferredTheme(theme: String) = localDataRepository.setPreferredTheme(theme)

    override fun getAppConfig(): AppConfig {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // A null versionName becomes an empty string.
        return AppConfig(context.packageName, info.versionName ?: "", info.longVersionCode, isDebugMode())
    }

    override fun setPremiumUser(isPremium: Boolean) {
        premium.value = isPremium
    }

    override fun getPremiumFlow(): Flow<Boolean> = premium

    // --- user profile (DataStore cache); the account service itself is not here

    override fun getUserProfileFlow(): Flow<UserProfile> = userProfileRepository.profileFlow().map { it ?: UserProfile() }

    /**
     * Blocks until the store gives its first profile; with none saved, a default UserProfile is
     * returned.
     */
    override fun getUserProfile(): UserProfile = runBlocking { getUserProfileFlow().first() }

    override suspend fun saveUserProfile(profile: UserProfile) = userProfileRepository.cacheUserProfile(profile)

    /**
     * Signed in means the profile has a non-empty token; otherwise this returns null.
     */
    override fun getCurrentUser(): Any? = getUserProfile().takeIf { it.token.isNotEmpty() }

    override suspend fun isLoggedIn(): Boolean = getUserProfileFlow().first().token.isNotEmpty()

    override suspend fun getAuthToken(): String = getUserProfileFlow().first().token

    /**
     * Copies the current profile with only the token changed, so the other fields are kept.
     */
    override suspend fun saveAuthToken(token: String) = saveUserProfile(getUserProfileFlow().first().copy(token = token))

    /**
     * Writing a default profile empties the token, which is what isLoggedIn checks.
     */
    override fun clearSession() = runBlocking { saveUserProfile(UserProfile()) }

    override suspend fun logout() = clearSession()

    /**
     * Cancels every WorkManager job of the app, not only sync work; let { } makes the function
     * return Unit instead of the Operation.
     */
    override fun cancelPendingWork() = androidx.work.WorkManager.getInstance(context).cancelAllWork().let { }

    override suspend fun isSyncEnabled(): Boolean = isLoggedIn()

    /**
     * ALMANAC is kept only when the language code contains "zh": "zh" and "zh-TW" keep it, "en"
     * drops it.
     */
    override fun getDrawerTitle(): List<drawer.DrawerMenuItem> =
        drawer.DrawerMenuItem.values().filter { it != drawer.DrawerMenuItem.ALMANAC || getLanguageCode().contains("zh") }

    /**
     * The birthday cache is read only when the notes upload cache is empty, because || stops at
     * the first true.
     */
    override suspend fun hasPendingSync(): Boolean = getCalendarNotesUploadCache().isNotEmpty() || getBirthdayCache().isNotEmpty()

    // --- airports (CalendarRepository)

    override suspend fun searchAirports(query: String): DataResult<List<Airport>> = withContext(Dispatchers.IO) {
        // An error from the search comes back as a failure result instead of being thrown.
        try { DataResult.success(repository.getAirports(query).blockingGet() as List<Airport>) } catch (e: Exception) { DataResult.failure(e) }
    }

    override suspend fun getNearbyAirports(location: Location): DataResult<List<Airport>> = withContext(Dispatchers.IO) {
        try { DataResult.success(repository.getNearbyAirports(location).blockingGet() as List<Airport>) } catch (e: Exception) { DataResult.failure(e) }
    }

    /**
     * Unlike the searches, an error here is thrown to the caller.
     */
    override suspend fun getHomeAirport(): Airport = withContext(Dispatchers.IO) { repository.departureAirport.blockingGet().get() }

    override suspend fun getDestinationAirport(): Airport = withContext(Dispatchers.IO) { repository.arrivalAirport.blockingGet().get() }

    override suspend fun saveHomeAirport(airport: Airport) = withContext(Dispatchers.IO) { repository.saveAirport(airport).blockingAwait() }

    // The repository keeps the arrival airport under deleteAirport (saveAirport keeps the departure one).
    override suspend fun saveDestinationAirport(airport: Airport) = withContext(Dispatchers.IO) { repository.deleteAirport(airport).blockingAwait() }

    // --- calls with no store in this app

    override suspend fun saveCalendarAccounts(accounts: List<NcCalendarAccount>) = noService("device calendar accounts")
    override suspend fun saveSelectedCalendarAccounts(accounts: List<NcCalendarAccount>) = noService("device calendar accounts")
    override fun getCalendarAccountsFlow(): Flow<List<NcCalendarAccount>> = noService("device calendar accounts")
    override fun getCalendarEventsFlow(): Flow<List<NcCalendarEvent>> = noService("device calendar events")
    override suspend fun importBackupFromUri(uri: Uri) = noService("backup import")
    override suspend fun exportBackupToUri(uri: Uri) = noService("backup export")
    override suspend fun copyToCache(uri: Uri): Uri = noService("image cache")
    override suspend fun compressImage(uri: Uri): Uri = noService("image upload")
    override suspend fun uploadProfilePhoto(path: String): Serializable = noService("profile photo")
    override suspend fun verifyEmail(code: String): ApiResponse<*> = noService("verifyEmail")
    override suspend fun loadInitialData(): Any? = noService("loadInitialData")
    override suspend fun getDiscoveryDetail(discovery: DiscoverySimplified, forceRefresh: Boolean): DataResult<Discovery> = noService("discoveries")
    override suspend fun getDiscoveryHome(forceRefresh: Boolean): DataResult<Triple<List<FeaturedDiscovery>, List<Category>, List<DiscoverySimplified>>> = noService("discoveries")
    override suspend fun searchDiscoveries(query: String): List<DiscoverySimplified> = noService("discoveries")
    override suspend fun likeDiscovery(id: Int): DataResult<ApiResponse<*>> = noService("discoveries")
    override suspend fun refreshData(): Any? = noService("refreshData")
    override suspend fun getSubscribedTopics(): List<String> = noService("topics")
    override suspend fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String): ApiResponse<*> = noService("changePassword")
    override fun getReferral(): Referral = noService("referral")
    override suspend fun resetPassword(email: String, code: String): ApiResponse<*> = noService("resetPassword")
    override fun matchesStoredValue(key: String, value: String): Boolean = noService("matchesStoredValue")
    /**
     * login and loginWithToken throw with the same label, so the message does not tell the two
     * apart.
     */
    override suspend fun login(email: String, password: String): DataResult<LoginApiResponse> = noService("login")
    override suspend fun loginWithToken(provider: String, token: String): DataResult<LoginApiResponse> = noService("login")
    override suspend fun register(email: String, password: String): ApiResponse<*> = noService("register")
    override suspend fun signUp(name: String, email: String, password: String, birthDate: Date): ApiResponse<*> = noService("signUp")
    /**
     * Account settings are still saved locally through saveAccountSettings; only the remote fetch
     * and upload throw.
     */
    override suspend fun getAccountSettings(): GetAccountSettingsApiResponse = noService("account settings upload")
    override suspend fun uploadAccountSettings(settings: AccountSettings): ApiResponse<*> = noService("account settings upload")
    override suspend fun requestPasswordReset(email: String): ApiResponse<*> = noService("requestPasswordReset")
    override suspend fun resendVerificationEmail(): ApiResponse<*> = noService("resendVerificationEmail")
    override suspend fun changeEmail(email: String, password: String): ApiResponse<*> = noService("changeEmail")
    override suspend fun syncNow() = noService("sync")
    override suspend fun syncUserData(timeoutMillis: Long) = noService("sync")
    override suspend fun updateUserProfile(profile: UpdateUserProfile): Serializable = noService("updateUserProfile")
    /**
     * Like every call in this group, it throws UnsupportedOperationException on each call.
     */
    override suspend fun refreshUserProfile() = noService("refreshUserProfile")
}
