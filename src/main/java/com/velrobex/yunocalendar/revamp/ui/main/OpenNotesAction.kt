/*
 * Hands a back-stack pop to the view model's runAction instead of navigating directly.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class OpenNotesAction(private val viewModel: Main2ViewModel, private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        viewModel.runAction(NavigateBackAction(navigator))
    }
}
