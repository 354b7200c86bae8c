/*
 * Converts stored calendar events to YunoEvent in the same order, each using the data manager's
 * context.
 */
package app.calendar.datamanager

import com.velrobex.calendar2u.data.model.NcCalendarEvent
import coreitems.YunoEvent
import coreitems.toYunoEvent

internal fun toYunoEvents(events: List<NcCalendarEvent>, dataManager: DataManagerImpl): List<YunoEvent> =
    events.map { event ->
        event.toYunoEvent(dataManager.context)
    }
