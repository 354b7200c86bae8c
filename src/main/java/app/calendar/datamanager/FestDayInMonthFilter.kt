/*
 * Picks from a FestYear the fest days whose month equals the given month, keeping their order; no
 * match gives an empty list.
 */
package app.calendar.datamanager

import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.FestYear

class FestDayInMonthFilter {
    suspend fun filter(festYear: FestYear, month: Int): List<FestDay> {
        val festDayList = mutableListOf<FestDay>()
        festYear.festDays.forEach { festDay ->
            if (festDay.month == month) {
                festDayList.add(festDay)
            }
        }
        return festDayList
    }
}
