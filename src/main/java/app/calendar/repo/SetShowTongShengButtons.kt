/*
 * Records whether the TongSheng buttons are shown in the calendar cell dialog, inside one
 * settingsStore edit.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.google.android.gms.internal.ads.r41
import com.velrobex.irelandcalendar.R

suspend fun AccountSettingsPreferencesRepositoryImpl.setShowTongShengButtons(enabled: Boolean) {
    val context = context
    settingsStore.edit { preferences ->
        val key = booleanPreferencesKey(
            context.getString(R.string.key_pref_calendar_show_tongsheng_in_calendar_cell_dialog)
        )
        // Hands the flag, the mutable preferences and the resource-named key to r41.d within the
        // transaction.
        r41.d(enabled, preferences, key)
    }
}
