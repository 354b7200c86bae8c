/*
 * Produces a MonthlyCalendarData for a given year and month, holding the converted grid cells,
 * week-number labels, the event map, account settings and region. It follows the same steps as
 * MonthlyArrangedCalCellLambda: day keys, then the year's event cells filtered by those keys, then
 * a seven-cell weekday header from the account's first day of week. Conversion through dataManager
 * uses only the settings and calendarCellItemEventMap. A calendarStyle of 2 selects the
 * week-building path; any other value blanks other-month cells with CalCell(true) and stores an
 * empty label list. Year and month are passed with each call rather than when the object is
 * constructed.
 */
package app.calendar.datamanager

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.data.localdata.getEventCalCellHashMap
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

class MonthlyArrangedWithEventsLambda(
    private val dataManager: DataManagerImpl
) {
    /**
     * Both branches wrap a MonthlyCalendarData, so callers can read year, month and region back
     * from the payload.
     */
    suspend operator fun invoke(
        year: Int,
        month: Int,
        accountSettings: AccountSettings,
        region: Region,
        calendarCellItemEventMap: Map<*, *>
    ): DataResult<*> {
        val weekday = accountSettings.calendarFirstDayOfWeek
        val isInfiniteCal = accountSettings.calendarStyle == 2
        // getDayKeys gets month minus one, whereas the month filter below uses month as given.
        val dayKeys = dataManager.getDayKeys(year, month - 1, weekday, isInfiniteCal)
        val eventCalCellHashMap2 = getEventCalCellHashMap(
            year,
            dataManager.context,
            dataManager.localDataSource,
            region
        )
        val eventCalCellList = ArrayList<CalCell?>()
        val calCellList = ArrayList<CalCell?>()
        for (s in dayKeys) {
            if (eventCalCellHashMap2[s] != null) {
                eventCalCellList.add(eventCalCellHashMap2[s])
            }
        }

        //add day of week row to calCellList
        var i = weekday
        // With weekday 7 the header reads 7, 1, 2, 3, 4, 5, 6, because 7 wraps to 1 after it is
        // added.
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
                    // Header cells pass through unchanged; only day cells from another month are
                    // swapped out.
                    if (calCellList[j]!!.type != CalCell.VIEW_TYPE_WEEKDAY_LABEL) {
                        if (calCellList[j]!!.month != month) {
                            calCellList[j] = CalCell(
                                true
                            )
                        }
                    }
                }
            }
            return DataResult.success(
                MonthlyCalendarData(
                    year,
                    month,
                    dataManager.calCellListToCalendarCellItemList(
                        calCellList,
                        accountSettings,
                        calendarCellItemEventMap
                    ),
                    emptyList<Any>(),
                    calendarCellItemEventMap,
                    accountSettings,
                    region
                )
            )
        }
        // Only IndexOutOfBoundsException is turned into DataResult.failure; anything else thrown
        // by buildWeekCells or getWeekNumberLabels reaches the caller.
        return try {
            val calendarCellItemList = if (calCellList.isEmpty()) {
                dataManager.calCellListToCalendarCellItemList(
                    calCellList,
                    accountSettings,
                    calendarCellItemEventMap
                )
            } else {
                val calCellList2 = dataManager.buildWeekCells(month, calCellList, dayKeys)
                dataManager.calCellListToCalendarCellItemList(
                    calCellList2,
                    accountSettings,
                    calendarCellItemEventMap
                )
            }
            // The size comes from the converted item count, so the number of labels tracks the
            // rows buildWeekCells produced.
            val weekNumberLabelList = dataManager.getWeekNumberLabels(year, month, calendarCellItemList.size)

            DataResult.success(
                MonthlyCalendarData(
                    year,
                    month,
                    calendarCellItemList,
                    weekNumberLabelList,
                    calendarCellItemEventMap,
                    accountSettings,
                    region
                )
            )
        } catch (exception: IndexOutOfBoundsException) {
            DataResult.failure(exception)
        }
    }
}
