package com.velrobex.calendar2u.data.model

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay

/**
 * One day of the calendar as the Compose cells show it (month is 1-based): its festival days,
 * school holiday and the date labels of the other calendars.
 */
data class CalendarCellItem(
    val year: Int,
    val month: Int,
    val day: Int,
    val festDays: List<FestDay> = emptyList(),
    val schoolHoliday: Boolean = false,
    val chineseDateLabel: String? = null,
    val hijriDateLabel: String? = null,
    val hindiDateLabel: String? = null,
) {
    companion object {
        fun from(cell: CalCell) = CalendarCellItem(
            cell.year,
            cell.month,
            cell.day,
            cell.festDays.orEmpty(),
            cell.isSchoolHoliday,
            cell.chineseLunarDate?.displayText,
            cell.hijriDate?.displayText,
            cell.hindiDate?.displayText,
        )
    }
}
