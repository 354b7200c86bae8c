/*
 * Writes the Long passed to the constructor into mutable preferences under a long key.
 */
package app.calendar.repo

import datastore.MutablePrefs
import prefkeys.PrefKeys

class SetLastEventListQueryTimestampLambda(
    private val repository: ThirdPartyCalendarRepository,
    private val calendarEventListQueryTimestamp: Long
) : suspend (MutablePrefs) -> Unit {
    override suspend fun invoke(prefs: MutablePrefs) {
        // The key is typed as long, so a reader must build a long key with this same name to get
        // the timestamp back.
        val prefKey = PrefKeys.longKey("LAST_CALENDAR_EVENT_LIST_QUERY_TIMESTAMP")
        prefs.set(prefKey, calendarEventListQueryTimestamp)
    }
}
