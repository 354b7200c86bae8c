/*
 * State of the main screen; Loaded holds a nullable user and two optional lines of text.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.auth.YunoUser
import text.UiText

sealed class MainUiState2 {

    data class Loaded(
        val yunoUser: YunoUser?,
        val firstLineText: UiText?,
        val secondLineText: UiText?
    ): MainUiState2()
}
