/*
 * When invoked, calls hideDialog() on the view model's view, and does nothing if view is null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class NotifyViewAction(
    private val viewModel: Main2ViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.view?.hideDialog()
    }
}
