/*
 * Asks the view model's navigator to show the privacy policy; nothing happens when no navigator is
 * set.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class RefreshHomeAction(
    private val viewModel: Main2ViewModel
) : Function0<Unit> {
    override fun invoke() {
        val entryView = viewModel.navigator
        if (entryView != null) {
            entryView.showPrivacyPolicy()
        }
    }
}
