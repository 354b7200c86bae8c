/*
 * When a navigator is set, this opens a collection that wraps a ConsumeRemoveAdsCallback for the
 * same view model.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class ConsumeRemoveAdsLongClickedReference(
    val viewModel: Main2ViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigator?.openCollection(ConsumeRemoveAdsCallback(viewModel))
    }
}
