/*
 * Merges the given accounts' colors into the map taken from calendarAccountColorsFlow, turns it
 * into a string with jsonUtil.h, and passes that string to the store under USER_DEFINED_COLOR_MAP.
 */
package app.calendar.repo

import com.google.android.gms.internal.ads.yn0
import com.velrobex.calendar2u.data.model.NcCalendarAccount

internal suspend fun ThirdPartyCalendarRepositoryImpl.setUserDefinedCalendarAccountColors(accounts: List<NcCalendarAccount>) {
    val isoCodeAccountColorMap = yn0.t(calendarAccountColorsFlow).toMutableMap()
    accounts.forEach { ncCalendarAccount ->
        val currentAccountUniqueId = "${ncCalendarAccount.accountName}_${ncCalendarAccount.accountType}"
        isoCodeAccountColorMap[currentAccountUniqueId] = ncCalendarAccount.color
    }
    val settingsInJsonString = jsonUtil.h(
        isoCodeAccountColorMap,
        json
    )
    f4.e_2.a(dataStore) { preferences ->
        preferences.e(USER_DEFINED_COLOR_MAP, settingsInJsonString)
    }
}
