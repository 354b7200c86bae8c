package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A navigation rail item's label: the tab's name. */
class RailItemLabel(
    private val tab: MainNavTab
) {
    @Composable
    operator fun invoke() {
        Text(stringResource(tab.label), color = MainTheme.barContentColor())
    }
}
