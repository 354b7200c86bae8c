/*
 * Selects a long-weekend day: builds a Calendar from its year, month and day, then passes it to
 * the data manager and view model.
 */
package interactive

import com.velrobex.calendardatamodel.model.longweekend.LongWeekendDay
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel
import java.util.Calendar

class LongWeekendDayClickHandler(
    private val viewModel: Interactive2ViewModel,
    private val day: LongWeekendDay
) {
    suspend operator fun invoke() {
        // Starting from getInstance keeps the current time of day, and day.month is used as
        // Calendar's zero-based month index unchanged.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, day.year)
            set(Calendar.MONTH, day.month)
            set(Calendar.DAY_OF_MONTH, day.day)
        }
        // Calendar.get recomputes the fields after the set calls; the returned year is discarded.
        calendar.get(Calendar.YEAR)
        val selectedCal = viewModel.dataManager.setSelectedDate(calendar)
        viewModel.updateSelectedDate(selectedCal)
    }
}
