/*
 * Callback that asks the view model's navigator, when one is set, to hide its dialog.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class MainDialogCallback(
    val viewModel: Main2ViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigator?.hideDialog()
    }
}
