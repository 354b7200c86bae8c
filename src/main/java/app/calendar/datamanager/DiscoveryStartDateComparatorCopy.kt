/*
 * Sorts DiscoverySimplified items by startDate, earliest first, with compareValues putting null
 * start dates ahead of others.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified

public class DiscoveryStartDateComparatorCopy<T> : Comparator<DiscoverySimplified> {
    public override fun compare(a: DiscoverySimplified, b: DiscoverySimplified): Int =
        compareValues(
            a.startDate,
            b.startDate,
        )
}
