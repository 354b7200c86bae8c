/*
 * Merges notes, events, holidays and fest days into one map keyed by yyyyMMdd day string.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import coreitems.CoreListItem
import coreitems.Holiday
import coreitems.YunoEvent

internal fun buildYunoEventListMap(
    calendarNotes2List: List<CalendarNotes2>,
    eventList: List<YunoEvent>,
    holidayList: List<Holiday>,
    festDayList: List<FestDayItem>,
): Map<String, List<CoreListItem>> {
    val coreList: MutableList<CoreListItem> = ArrayList()
    // Notes and holidays reuse keys they already carry; events and fest days get keys built from
    // their year, month and day.
    coreList.addAll(calendarNotes2List.map { calendarNote2 ->
        CoreListItem.Note(calendarNote2.dateKey,
            calendarNote2,
            )
    })
    // Keys are yyyyMMdd with zero-padded month and day.
    coreList.addAll(eventList.map { event ->
        val monthString: String = if ((event.month < 10)) "0" + event.month else event.month.toString()
        // Month 3 and day 7 give 03 and 07; values of 10 or more stay as they are.
        val dayString: String = if ((event.day < 10)) "0" + event.day else event.day.toString()
        CoreListItem.Event("${event.year}$monthString$dayString", event)
    })
    coreList.addAll(holidayList.map { holiday -> CoreListItem.HolidayItem(holiday.coreDate, holiday) })
    coreList.addAll(festDayList.map { festDay ->
        val monthString: String = if ((festDay.month < 10)) "0" + festDay.month else festDay.month.toString()
        val dayString: String = if ((festDay.day < 10)) "0" + festDay.day else festDay.day.toString()
        CoreListItem.FestDay("${festDay.year}$monthString$dayString", festDay)
    })
    // groupBy keeps first-seen key order and, within a day, items stay in the order added: notes,
    // events, holidays, fest days.
    return coreList.toList().groupBy { coreListItem -> coreListItem.key }
}
