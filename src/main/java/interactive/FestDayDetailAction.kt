/*
 * Opens the detail view for one festival day through the view model's main view; when mainView is
 * null, invoking it does nothing.
 */
package interactive

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel

class FestDayDetailAction(
    private val viewModel: Interactive2ViewModel,
    private val festDay: FestDayItem
) : () -> Unit {
    override fun invoke() {
        viewModel.mainView?.openFestival(festDay)
    }
}
