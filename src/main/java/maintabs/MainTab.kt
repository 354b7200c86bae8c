package maintabs

import androidx.annotation.StringRes
import com.velrobex.irelandcalendar.R

/** The tabs of the Compose main screen: the route of each and the top bar's title on it. */
enum class MainTab(val route: String, @StringRes val titleRes: Int) {
    Home("home", R.string.app_name),
    Years("years", R.string.main_tab_years),
    Schedules("schedules", R.string.main_tab_schedules),
    Discover("discover", R.string.main_tab_discover),
}
