/*
 * Each call wraps the callback in a MainNavigationCommand and hands it to navigate.
 */
package com.velrobex.yunocalendar.revamp.ui.main

internal class ShowMainDialogAction(
    private val viewModel: Main2ViewModel,
    private val callback: y4.x_2,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(MainNavigationCommand(callback))
    }
}
