package quickaccess

import androidx.annotation.StringRes
import com.velrobex.irelandcalendar.R

/** The home layout's quick-access entries, each with its label. */
enum class QuickAccessType(@StringRes val title: Int) {
    SEE_HOLIDAY(R.string.quick_access_see_holiday),
    SEE_ALL_HOLIDAYS(R.string.quick_access_see_all_holidays),
    SEE_YEAR(R.string.quick_access_see_year),
    SETUP_SCHEDULE_FOR_YEAR(R.string.quick_access_setup_schedule_for_year),
    SETUP_HOLIDAY_LIST(R.string.quick_access_setup_holiday_list),
    SETUP_NOTE_IN_CALENDAR(R.string.quick_access_setup_note_in_calendar),
    SETUP_NOTE_FOR_HOLIDAY(R.string.quick_access_setup_note_for_holiday),
}
