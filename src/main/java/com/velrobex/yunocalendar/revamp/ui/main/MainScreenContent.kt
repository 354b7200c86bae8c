package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import text.UiText
import kotlinx.coroutines.CoroutineScope

class MainScreenContent(
    private val uiState: State<UiText>,
    private val viewModel: Main2ViewModel,
    private val showDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val drawerState: l0.w0_2,
    private val title: State<String>,
    private val selectedTab: MutableState<String>,
    private val showBanner: State<Boolean>,
    private val showTips: State<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // This is the Compose skip check. The bar is redrawn unless the changed flags equal 2 and
        // the composer allows skipping.
        if ((p2 and 0xb) != 2 || !p1.skipping) {
            // The banner and tips only appear when the "discover" tab is selected.
            TopAppBar(uiState.value.asString(p1), EmptyMainViewModelAction(viewModel), showDialog.value, OpenDrawerAction(drawerState, scope), title.value, selectedTab.value == "discover" && showBanner.value, selectedTab.value == "discover" && showTips.value, TitleClickHandler(viewModel), MenuClickHandler(viewModel), ActionClickHandler(viewModel), p1, 0)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
