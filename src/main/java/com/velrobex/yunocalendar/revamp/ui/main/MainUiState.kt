/*
 * Closed set of main-screen states: success with an info list and language code, error with an
 * optional cause, loading, and idle.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.model.MoreInfo

sealed class MainUiState {
    data class Success(val moreInfoList: ArrayList<MoreInfo>, val languageCode: String) : MainUiState()
    data class Error(val exception: Throwable? = null) : MainUiState()
    object LoadingState : MainUiState()
    object IdleState : MainUiState()
}
