/*
 * Writes year into the view model's currentYear, retrying compareAndSet until no other writer
 * changes the value between the read and the write.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class SetYearCoroutine(
    val viewModel: Main2ViewModel,
    val year: Int,
) {
    suspend operator fun invoke() {
        val currentYear = viewModel.currentYear
        do {
            val previousYear = currentYear.value
        } while (!currentYear.compareAndSet(previousYear, year))
    }
}
