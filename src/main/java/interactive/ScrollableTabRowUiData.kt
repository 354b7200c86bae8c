/*
 * Holds the tab row's pages and the index of the selected one.
 */
package interactive

import com.velrobex.yunocalendar.model.MainScreenActionItem

data class ScrollableTabRowUiData(
    val pageList: List<MainScreenActionItem>,
    val selectedIndex: Int
)
