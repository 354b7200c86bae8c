/*
 * Streams the events of one month from the event DAO, converted to YunoEvent lists.
 */
package app.calendar.datamanager

import coreitems.YunoEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

internal suspend fun emitYunoEventsInMonth(
    dataManager: DataManagerImpl,
    collector: FlowCollector<List<YunoEvent>>,
    yearMonth: Pair<Int, Int>,
) {
    val (year, month) = yearMonth
    // mapLatest cancels an unfinished conversion whenever the DAO emits a newer list.
    collector.emitAll(
        dataManager.eventDao.getEventsInMonth(year, month).mapLatest { events ->
            toYunoEvents(events = events, dataManager = dataManager)
        },
    )
}
