/*
 * Streams the fest days of one year, filtered to whichever month monthFlow currently holds.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun emitFestDayItemsInMonth(
    dataManager: DataManagerImpl,
    monthFlow: Flow<Int>,
    collector: FlowCollector<List<FestDayItem>>,
    year: Int,
) {
    // The year is loaded once; combine then re-filters that same list each time monthFlow emits a
    // new month.
    val festYear = dataManager.getFestYear(year = year)
    collector.emitAll(
        combine(flowOf(festYear), monthFlow) { festDays, month ->
            festDayItemsInMonth(festDays, month)
        },
    )
}
