/*
 * Composable that renders the main top app bar from state the caller holds. The title comes from
 * the UiText state, and the drawer opens through the given coroutine scope. Title, menu and action
 * clicks go to the view model through handler objects.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import text.UiText
import kotlinx.coroutines.CoroutineScope

class MainScreenContent(
    private val uiState: State<UiText>,
    private val viewModel: Main2ViewModel,
    private val showDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val title: State<String?>,
    private val selectedTab: MutableState<String>,
    private val showBanner: State<Boolean>,
    private val showTips: State<Boolean>
) {
    @Composable
    operator fun invoke() {
            // Banner and tips flags are true only on the "discover" tab. On any other tab both are
            // false, whatever showBanner and showTips hold.
            TopAppBar(uiState.value.asString(), EmptyMainViewModelAction(viewModel), showDialog.value, OpenDrawerAction(drawerState, scope), title.value, selectedTab.value == "discover" && showBanner.value, selectedTab.value == "discover" && showTips.value, TitleClickHandler(viewModel), MenuClickHandler(viewModel), ActionClickHandler(viewModel))
    }
}
