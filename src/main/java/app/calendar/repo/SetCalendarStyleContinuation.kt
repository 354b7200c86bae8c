/*
 * Passes the layout-orientation key and the style as a decimal string, e.g. 2 as "2", to the
 * store's e.
 */
package app.calendar.repo

internal suspend fun AccountSettingsPreferencesRepositoryImpl.setCalendarStyle(preferencesStore: f4.a_2, calendarStyle: Int) =
    preferencesStore.e(
        PreferenceKeys.layoutOrientationKey(context),
        calendarStyle.toString()
    )
