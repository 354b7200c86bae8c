/*
 * Wraps a selection callback so that picking an item first hides the activity's selection dialog,
 * then passes the chosen index on.
 */
package app.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

internal class SelectionHandler(
    private val activity: BaseComposeActivity<BaseViewModel<*, *>>,
    private val onSelected: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        activity.viewModel.uiState.selectionDialogVisibilityState.value = false
        onSelected(which)
    }
}
