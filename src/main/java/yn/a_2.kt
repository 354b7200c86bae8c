package yn

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector
import com.velrobex.irelandcalendar.R

/** The main screen's tabs: c is the tab's destination, icon and label are what its item shows. */
enum class a_2(val c: x0_2, val icon: ImageVector, @StringRes val label: Int) {
    /** The home tab. */
    d(x0_2("home"), Icons.Filled.Home, R.string.tab_home),
    YEARS(x0_2("years"), Icons.Filled.DateRange, R.string.years),
    SCHEDULES(x0_2("schedules"), Icons.Filled.List, R.string.nav_tab_schedules),
    DISCOVER(x0_2("discover"), Icons.Filled.Star, R.string.nav_tab_discover),
}
