/*
 * Stores the given calendar data version string in mutable preferences under the string key
 * DOWNLOADED_CALENDAR_DATA_VERSION_KEY.
 */
package app.calendar.repo

import datastore.MutablePrefs
import prefkeys.PrefKeys

class SetDownloadedCalendarDataVersionLambda(
    private val calendarDataVersion: String
) : suspend (MutablePrefs) -> Unit {
    override suspend fun invoke(prefs: MutablePrefs) {
        val prefKey = PrefKeys.stringKey("DOWNLOADED_CALENDAR_DATA_VERSION_KEY")
        prefs.set(prefKey, calendarDataVersion)
    }
}
