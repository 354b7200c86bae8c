/*
 * Suspends to get the DOWNLOADED_CALENDAR_DATA_VERSION_KEY value from the repository's
 * preferences, giving an empty string when that lookup is null.
 */
package app.calendar.repo

import com.google.android.gms.internal.ads.yn0

internal suspend fun LocalDataRepositoryImpl.getDownloadedCalendarDataVersion(): String =
    yn0.t(
        yn0.G(tx.l_2(preferencesStore.e()) { }) { preferences ->
            preferences.b(ak.a_2.C("DOWNLOADED_CALENDAR_DATA_VERSION_KEY")) ?: ""
        }
    )
