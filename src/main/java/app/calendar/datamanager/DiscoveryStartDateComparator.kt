/*
 * Orders DiscoverySimplified items by ascending startDate; compareValues places a null startDate
 * before any non-null one.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified

public class DiscoveryStartDateComparator<T> : Comparator<DiscoverySimplified> {
    public override fun compare(a: DiscoverySimplified, b: DiscoverySimplified): Int =
        compareValues(
            a.startDate,
            b.startDate,
        )
}
