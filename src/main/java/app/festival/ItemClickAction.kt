/*
 * Binds one item to a callback so it can serve as a no-argument click action.
 */
package app.festival

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem

class ItemClickAction(
    private val item: FestDayItem,
    private val onClick: (FestDayItem) -> Unit
): () -> Unit  {
    override fun invoke() {
        onClick.invoke(item)
    }
}
