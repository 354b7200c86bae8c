/*
 * Wraps an item and a one-argument callback as a plain () -> Unit, which clickable accepts;
 * invoking it passes the item on.
 */
package app.festival

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem

class ItemClickHandler(private val item: FestDayItem, private val onClick: (FestDayItem) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
