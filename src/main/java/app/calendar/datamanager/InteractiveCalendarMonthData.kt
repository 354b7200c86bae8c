/*
 * Immutable snapshot of one calendar month. It holds the cell items, week-number labels, events
 * grouped by string key, the account settings in effect and the region to show.
 */
package app.calendar.datamanager

import calendarcell.CalendarCellItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import yunoevent.YunoEvent

data class InteractiveCalendarMonthData(
        val year: Int,
        val month: Int,
        val calendarCellItemList: List<CalendarCellItem>,
        val weekNumberLabelList: List<String>,
        val yunoEventListMap: Map<String, List<YunoEvent>>,
        val accountSettings: AccountSettings,
        val regionToShow: Region)
