/*
 * Yields the value under CLOUD_CALENDAR_DATA_VERSION_KEY, or an empty string when null.
 */
package app.calendar.repo

internal fun LocalDataRepositoryImpl.cachedCloudCalendarDataVersion(preferencesStore: f4.d_2): String =
    preferencesStore.b(ak.a_2.C("CLOUD_CALENDAR_DATA_VERSION_KEY")) ?: ""
