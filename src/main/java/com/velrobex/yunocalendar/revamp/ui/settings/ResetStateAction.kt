/*
 * Resets the settings state to null, the same effect as DismissDialogAction.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

internal class ResetStateAction(private val viewModel: SettingsComposeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setState(state = null)
    }
}
