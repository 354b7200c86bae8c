/*
 * Loading, Error with a nullable message, or Success carrying tab row data; a when expression can
 * match these exhaustively.
 */
package com.velrobex.yunocalendar.revamp.ui.main

sealed interface YearActionsUiState {

    object LoadingState : YearActionsUiState
    data class Error(val message: String?) : YearActionsUiState
    data class Success(
        val data: YearActionsPageScrollableTabRowUiData,
    ) : YearActionsUiState
}
