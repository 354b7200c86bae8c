/*
 * Helpers used by DataManagerImpl. They read the remote data version with a "0" fallback and
 * supply fresh empty maps. They order discovery items and birthdays, fold note hashes into one
 * Int, and find a Chinese zodiac month. They pick where lunar data comes from and turn reminder
 * preferences plus monthly cell arrangements into a flow of InteractiveCalendarMonthData. Several
 * of them read from or write back to the passed DataManagerImpl, so they depend on its state.
 */
package app.calendar.datamanager

import com.google.android.gms.internal.ads.io0
import com.velrobex.almanac.base.model.yunolunar.YunoLunar
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import com.velrobex.remoteconfig.RemoteConfigException
import com.velrobex.remoteconfig.RemoteConfigInitalisationException
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import java.util.Calendar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import lunar.YunoLunarProvider
import remoteconfig.RemoteConfigContentProviderInterface
import remoteconfig.RemoteConfigHolder

/**
 * A missing holder instance throws RemoteConfigInitalisationException. A RemoteConfigException
 * from the lookup is printed and answered with "0", the same value returned when the provider
 * reports a null version.
 */
internal suspend fun remoteDataVersionFetcher(): String {
    try {
        val remoteConfigContentProviderInstance: RemoteConfigContentProviderInterface =
            RemoteConfigHolder.instance ?: throw RemoteConfigInitalisationException()

        return remoteConfigContentProviderInstance.getLatestDataVersion() ?: "0"
    }
    catch (e: RemoteConfigException) {
        e.printStackTrace()
        return "0"
    }
}

internal object DefaultAdsInstanceSupplier : () -> Any {
    override fun invoke(): Any = io0.a()
}

/**
 * Stores every emitted profile into dataManager.userProfile, so after collection the field holds
 * the last value seen.
 */
internal class ProfileCollector(private val dataManager: DataManagerImpl) : FlowCollector<UserProfile> {
    override suspend fun emit(value: UserProfile) {
        dataManager.userProfile = value
    }

}

internal object EmptyMapSupplier : () -> HashMap<String, Any> {
    override fun invoke() = hashMapOf<String, Any>()
}

/**
 * Suspends until the account settings flow emits, then returns that first value only; later
 * updates are not observed here.
 */
internal suspend fun deviceAccountSettingsContinuation(dataManager: DataManagerImpl): AccountSettings {
    val accountSettings = dataManager.getAccountSettings().first()
    return accountSettings
}

/**
 * Each call builds a new empty map, so callers never share one instance.
 */
internal object EmptyMapSupplier2 : () -> HashMap<Calendar, InteractiveCalendarMonthData> {
    override fun invoke() = hashMapOf<Calendar, InteractiveCalendarMonthData>()
}

internal object EmptyMapSupplier3 : () -> HashMap<Calendar, InteractiveCalendarMonthData> {
    override fun invoke() = hashMapOf<Calendar, InteractiveCalendarMonthData>()
}

internal object EmptyMapSupplier4 : () -> HashMap<Calendar, InteractiveCalendarMonthData> {
    override fun invoke() = hashMapOf<Calendar, InteractiveCalendarMonthData>()
}

// Orders by category id first, then by the id of the first subcategory.
internal object DiscoverySortComparator : Comparator<DiscoverySimplified> {
    /**
     * The key is category id times 10000 plus the first subcategory id. For example, category 1
     * with subcategory 9999 gives 19999, which sorts before category 2 with subcategory 15 at
     * 20015. The order stays category-first only while subcategory ids are below 10000. An empty
     * subcategories list makes subcategories[0] throw.
     */
    override fun compare(o1: DiscoverySimplified, o2: DiscoverySimplified) : Int{
        return compareValues(
            o1.category.id * 10000 + o1.category.subcategories[0].id,
            o2.category.id * 10000 + o2.category.subcategories[0].id
        )

    }
}

internal object BirthdayDateKeyComparator : Comparator<Birthday> {
    override fun compare(o1: Birthday, o2: Birthday) : Int{
        return compareValues(o1.dateKey, o2.dateKey)
    }
}

internal object CalendarNotesHashSum : (List<CalendarNotesRoom>) -> Int {
    /**
     * Adds up element hashCodes, so the result ignores list order, wraps on Int overflow and is 0
     * for an empty list.
     */
    override fun invoke(listOfNotes: List<CalendarNotesRoom>) : Int{
        var _sum:Int = 0
        listOfNotes.forEach {
            var _i = it
            _sum += _i.hashCode()
        }
        return _sum
    }
}

/**
 * Linear scan that returns the first entry whose month equals the given month, or null when the
 * year has none.
 */
internal suspend fun chineseZodiacMonthFinder(dataManager: DataManagerImpl, year: Int, month: Int): ChineseZodiacMonth? {
    val calendarZodiacMonthList = dataManager.getChineseZodiacMonths(year)

    for (i in calendarZodiacMonthList.indices) {
        if (calendarZodiacMonthList[i].month == month) {
            return calendarZodiacMonthList[i]
        }
    }
    return null

}

/**
 * Outside Simplified Chinese, lunar data comes from YunoLunarProvider with the manager's context;
 * otherwise it goes through dataManager.fetchYunoLunar.
 */
internal suspend fun yunoLunarContinuation(isSimplifiedChinese: Boolean, dataManager: DataManagerImpl, calendar: Calendar): YunoLunar {
    if (!isSimplifiedChinese) {
        return YunoLunarProvider.getYunoLunar(dataManager.context, calendar)
    } else {
        return dataManager.fetchYunoLunar(dataManager.context, calendar)
    }
}

/**
 * Yields the same Pair shape that monthlyCellFlatMapContinuation takes as its preferences
 * argument.
 */
internal suspend fun reminderPreferenceCombiner(vibrateSetting: Boolean?, reminderPreferences: ReminderSettingsPreferences) : Pair<Boolean?, ReminderSettingsPreferences>{
    return Pair(vibrateSetting, reminderPreferences)
}

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun monthlyCellFlatMapContinuation(
    collector: FlowCollector<InteractiveCalendarMonthData>,
    preferences: Pair<Boolean?, ReminderSettingsPreferences>,
    dataManager: DataManagerImpl,
    year: Int,
    month: Int

) {
    // True only when reminders are enabled and the first value is exactly true; a null counts as
    // false. For example, (null, enabled) gives false.
    val nightModeOn = preferences.second.reminderEnabled && preferences.first == true

    // mapLatest cancels a conversion still running when a newer cell arrangement arrives. emitAll
    // keeps this call suspended until the source flow completes.
    collector.emitAll(
        dataManager.getMonthlyArrangedCalCell(year, month).mapLatest {
            dataManager.toInteractiveCalendarMonthData(it, nightModeOn)
        }
    )
}
