package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import text.UiText

/** The almanac's favourable (yi) and unfavourable (ji) activities of a day. */
data class TongSheng(val favourableActivities: List<String>, val unfavourableActivities: List<String>)

/** The day's almanac block: not asked for, loading, shown, or why it cannot be shown. */
sealed interface TongShengUiState {
    data object Idle : TongShengUiState
    data object Loading : TongShengUiState
    data class Success(val tongSheng: TongSheng) : TongShengUiState
    data class Error(val message: UiText) : TongShengUiState
}
