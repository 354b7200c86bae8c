/*
 * Shows a result carrying a MainErrorCallback only when adsDecision is YES and a navigator is set;
 * otherwise it does nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import ads.AdsDecision

class RemoveAdsClickedReference(
    val viewModel: Main2ViewModel,
) : Function0<Unit> {
    override fun invoke() {
        if (viewModel.adsDecision == AdsDecision.YES) {
            viewModel.navigator?.showResult(MainErrorCallback(viewModel))
        }
    }
}
