/*
 * Action that hides the view's dialog and does nothing while the view model's view is null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class OpenSettingsAction(
    private val viewModel: Main2ViewModel
) : () -> Unit  {

    override fun invoke() {
        val view = viewModel.view
        view?.hideDialog()
    }
}
