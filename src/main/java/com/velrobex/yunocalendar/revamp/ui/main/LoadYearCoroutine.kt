/*
 * Cancels the view model's loadYearJob, if there is one, and suspends until that job has finished.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.cancelAndJoin

class LoadYearCoroutine(
    val viewModel: Main2ViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadYearJob?.cancelAndJoin()
    }
}
