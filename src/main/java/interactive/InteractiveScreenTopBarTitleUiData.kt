/*
 * Holds the top bar's title, year, region, optional region label and zoom state.
 */
package interactive

import com.velrobex.yunocalendar.model.Region

data class InteractiveScreenTopBarTitleUiData(
    val title: String,
    val year: Int,
    val region: Region,
    val regionText: String? = null,
    val zoomState: ZoomState
)
