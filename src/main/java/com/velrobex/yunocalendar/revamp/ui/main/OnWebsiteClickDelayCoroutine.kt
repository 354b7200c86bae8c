/*
 * Waits through the imported delay with 200L, then sets the view model's isWebsiteClicked value
 * back to false.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.data.localdata.delay
import kotlinx.coroutines.CoroutineScope

class OnWebsiteClickDelayCoroutine(
    private val viewModel: Main2ViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(200L)
        viewModel.isWebsiteClicked.value = false
    }
}
