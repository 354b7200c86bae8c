/*
 * No-op callback; invoke never reads the view model it holds.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class EmptyMainViewModelAction(
    val viewModel: Main2ViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
