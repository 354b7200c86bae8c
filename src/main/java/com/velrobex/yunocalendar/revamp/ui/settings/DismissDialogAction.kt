/*
 * Clears the settings view model's state by setting it to null.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

internal class DismissDialogAction(private val viewModel: SettingsComposeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setState(null)
    }
}
