/*
 * Handles a click on a birthday: it shows progress, works out the date of the birthday's next
 * anniversary, then on the main thread moves the main view to that date and closes dialogs. A year
 * outside the range from the year range setting is replaced by a year from that range.
 */
package app.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import com.velrobex.yunocalendar.revamp.ui.main.MainView
import dateutil.YearRangeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

internal fun CoroutineScope.birthdayClickCoroutine(
    birthday: Birthday,
    birthdayViewModel: BirthdayViewModel
) {
    (birthdayViewModel.view as MainView?)?.showProgress()
    val nextAnniversary =
        birthday.nextAnniversary
    val queriedYearRange =
        YearRangeUtils.getYearRange(
            birthdayViewModel.dataManager.getYearRangeSetting()
        )
    val dateYear = when {
        nextAnniversary.year < queriedYearRange[0] -> {
            queriedYearRange[1]
        }

        nextAnniversary.year > queriedYearRange[1] -> {
            queriedYearRange[1]
        }

        else -> nextAnniversary.year
    }

    // Calendar months are zero-based, so a monthValue of 3 is set as 2 and read back below with
    // +1.
    val dayOfTheYear =
        Calendar.getInstance().apply {
            set(Calendar.YEAR, dateYear)
            set(Calendar.MONTH, nextAnniversary.monthValue - 1)
            set(Calendar.DATE, nextAnniversary.dayOfMonth)
        }

    // Only these view calls are moved to Main; everything above runs on the caller's thread.
    launch(Dispatchers.Main) {
        (birthdayViewModel.view as MainView?)?.showDate(
            dayOfTheYear.get(Calendar.YEAR),
            dayOfTheYear.get(Calendar.MONTH) + 1,
            dayOfTheYear.get(Calendar.DATE)
        )
        (birthdayViewModel.view as MainView?)?.dismissDialogs()
    }
}
