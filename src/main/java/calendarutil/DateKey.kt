package calendarutil

import com.velrobex.calendar2u.data.model.CalendarCellItem
import java.util.Locale

/** The yyyyMMdd key of the cell's day, the key notes and birthdays are stored under. */
fun getDateKey(calendarCellItem: CalendarCellItem): String =
    String.format(Locale.ROOT, "%04d%02d%02d", calendarCellItem.year, calendarCellItem.month, calendarCellItem.day)
