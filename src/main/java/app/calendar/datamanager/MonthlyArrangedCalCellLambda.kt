/*
 * Builds the cell list for one month's grid and returns it in a DataResult, paired with
 * week-number labels. It looks up the month's day keys, fetches the year's event cells for those
 * keys, and puts seven weekday-label cells first, ordered from the account's first day of week.
 * Everything then goes through dataManager for conversion. When calendarStyle is not 2, cells from
 * another month become CalCell(true) and the label list is empty. When it is 2, buildWeekCells
 * reshapes the cells and getWeekNumberLabels sizes the labels to the converted list.
 */
package app.calendar.datamanager

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.data.localdata.getEventCalCellHashMap
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import logging.logDebug

class MonthlyArrangedCalCellLambda(
    private val dataManager: DataManagerImpl,
    private val year: Int,
    private val month: Int
) {
    /**
     * The three maps are only passed on to calCellListToCalendarCellItemList; the DataResult holds
     * a Pair of the item list and the label list.
     */
    suspend operator fun invoke(
        eventMap: Map<*, *>,
        region: Region,
        accountSettings: AccountSettings,
        calendarCellItemEventMap: Map<*, *>,
        ncCalendarEventsMap: Map<*, *>
    ): DataResult<*> {
        logDebug(
            "getMonthlyArrangedCalCell thirdPartyCalendarRepository.getNcCalendarEventsMapFlow() ncCalendarEventsMap size: ${ncCalendarEventsMap.size}"
        )
        val weekday = accountSettings.calendarFirstDayOfWeek
        val isInfiniteCal = accountSettings.calendarStyle == 2
        // getDayKeys receives month minus one, while the filter below compares cell months against
        // month as given.
        val dayKeys = dataManager.getDayKeys(year, month - 1, weekday, isInfiniteCal)
        val eventCalCellHashMap2 = getEventCalCellHashMap(
            year,
            dataManager.context,
            dataManager.localDataSource,
            region
        )
        val eventCalCellList = ArrayList<CalCell?>()
        val calCellList = ArrayList<CalCell?>()
        // Keys with no entry in the year map are skipped, so the list keeps the dayKeys order with
        // gaps dropped.
        for (s in dayKeys) {
            if (eventCalCellHashMap2[s] != null) {
                eventCalCellList.add(eventCalCellHashMap2[s])
            }
        }

        //add day of week row to calCellList
        var i = weekday
        // Counting from weekday and wrapping 7 back to 1, a weekday of 3 gives labels 3, 4, 5, 6,
        // 7, 1, 2.
        for (j in 0..6) {
            calCellList.add(CalCell(i))
            if (i == 7) {
                i = 1
            } else {
                i++
            }
        }
        calCellList.addAll(eventCalCellList)
        if (!isInfiniteCal) {
            //replace cells of other months with CalCell(true)
            if (calCellList.isNotEmpty()) {
                for (j in calCellList.indices) {
                    // Label cells are exempt, so the header row survives the other-month filter.
                    if (calCellList[j]!!.type != CalCell.VIEW_TYPE_WEEKDAY_LABEL) {
                        if (calCellList[j]!!.month != month) {
                            calCellList[j] = CalCell(true)
                        }
                    }
                }
            }
            return DataResult.success(
                dataManager.calCellListToCalendarCellItemList(
                    calCellList,
                    accountSettings,
                    calendarCellItemEventMap,
                    eventMap,
                    ncCalendarEventsMap
                ) to emptyList<Any>()
            )
        }
        // An IndexOutOfBoundsException from building weeks or labels becomes a failure result; any
        // other exception still reaches the caller.
        return try {
            val calendarCellItemList = if (calCellList.isEmpty()) {
                dataManager.calCellListToCalendarCellItemList(
                    calCellList,
                    accountSettings,
                    calendarCellItemEventMap,
                    eventMap,
                    ncCalendarEventsMap
                )
            } else {
                val calCellList2 = dataManager.buildWeekCells(month, calCellList, dayKeys)
                dataManager.calCellListToCalendarCellItemList(
                    calCellList2,
                    accountSettings,
                    calendarCellItemEventMap,
                    eventMap,
                    ncCalendarEventsMap
                )
            }
            // The label count comes from the converted list size, so it follows whatever
            // buildWeekCells produced.
            val weekNumberLabelList = dataManager.getWeekNumberLabels(year, month, calendarCellItemList.size)

            DataResult.success(calendarCellItemList to weekNumberLabelList)
        } catch (exception: IndexOutOfBoundsException) {
            DataResult.failure(exception)
        }
    }
}
