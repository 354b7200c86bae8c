package interactiveitems

import com.velrobex.yunocalendar.model.MainScreenActionItem

/** One page of a year's interactive calendar (a month, 0-11, or the long weekends), with its title. */
data class InteractiveItem(val category: InteractiveCategory, val title: String, val year: Int, val month: Int) {
    constructor(item: MainScreenActionItem) : this(InteractiveCategory.of(item.type), item.displayText, item.year, item.month)
}
