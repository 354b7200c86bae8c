/*
 * Selects an event's date: converts it to a Calendar, then passes it to the data manager and view
 * model.
 */
package interactive

import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel
import event.YunoEvent
import util.DateUtils
import java.util.Calendar

class YunoEventClickHandler(
    private val event: YunoEvent,
    private val viewModel: Interactive2ViewModel
) {
    suspend operator fun invoke() {
        // If the event date does not convert, the current date and time are selected instead.
        val calendar = DateUtils.toCalendar(event.date) ?: Calendar.getInstance()
        // Recomputes the Calendar fields; the year is unused.
        calendar.get(Calendar.YEAR)
        val selectedCal = viewModel.dataManager.setSelectedDate(calendar)
        viewModel.updateSelectedDate(selectedCal)
    }
}
