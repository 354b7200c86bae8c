/*
 * State of the year-actions screen: idle, loading, empty, an error with an optional message, or
 * success carrying the page data.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import text.UiText

sealed class YearActionsState {
    object IdleState : YearActionsState()
    data class Error(val message: UiText?) : YearActionsState()
    object LoadingState : YearActionsState()
    object EmptyState : YearActionsState()

    data class Success(
        val data: YearActionsPageUiData
    ) : YearActionsState()
}
