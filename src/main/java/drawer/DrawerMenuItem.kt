package drawer

import androidx.annotation.StringRes
import com.velrobex.irelandcalendar.R

/** The main drawer's entries, in the View generation's drawer order, each with its title. */
enum class DrawerMenuItem(@StringRes val title: Int) {
    CALENDAR_EVENTS(R.string.calendar_events),
    HOLIDAYS(R.string.view_festivals_n_holidays),
    ALMANAC(R.string.almanac),
    NOTES(R.string.notes_title),
    FLIGHT_SEARCH(R.string.flight_search_menu_title),
    CALCULATE_DURATION(R.string.calculate_duration),
    GAME_2048(R.string.game_2048),
    SETTINGS(R.string.action_settings),
}
