/*
 * Edit block that writes the given flag for showing Chinese lunar dates; run it inside a
 * preferences edit so the change is saved.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.irelandcalendar.R

class SetChineseDateLabelEnabled(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferenceMap: MutablePreferences) {
        // The key name is a string resource, so resolving it needs the repository's context.
        val key = booleanPreferencesKey(repository.context.getString(R.string.key_pref_calendar_show_chinese_lunar_dates))
        preferenceMap[key] = enabled
    }
}
