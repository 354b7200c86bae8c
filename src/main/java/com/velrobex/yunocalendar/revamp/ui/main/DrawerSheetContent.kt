/*
 * Draws the navigation drawer's contents only while the visibility flag is set, filling it with
 * menu titles from the view model's data manager, the user profile and two header lines. Both
 * header lines are taken from a MainUiState2.Loaded state; any other state, including null, passes
 * null for both. The item-click handler, the menu-click handler and the first-day-of-week action
 * are built again on each call, and all share the same drawer state, view model and coroutine
 * scope.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import drawer.DrawerContent
import kotlinx.coroutines.CoroutineScope

class DrawerSheetContent(
    private val viewModel: Main2ViewModel,
    private val isVisible: MutableState<Boolean>,
    private val userProfileState: State<UserProfile?>,
    private val headerUiState: State<MainUiState2?>,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState
) {
    @Composable
    operator fun invoke(
        modal: ColumnScope
    ) {
            // When hidden, nothing is drawn.
            if (isVisible.value) {
                // Titles are fetched from the data manager on every call, not cached here.
                val mainMenuItems = viewModel.dataManager.getDrawerTitle()
                
                DrawerContent(
                    mainMenuItems,
                    false,
                    // Before the profile is loaded the drawer shows the signed-out header.
                    userProfileState.value ?: UserProfile(),
                    if (headerUiState.value is MainUiState2.Loaded) {
                        (headerUiState.value as MainUiState2.Loaded).firstLineText
                    } else {
                        // A header state that is not Loaded leaves the first line as null.
                        null
                    },
                    if (headerUiState.value is MainUiState2.Loaded) {
                        (headerUiState.value as MainUiState2.Loaded).secondLineText
                    } else {
                        // The second line follows the same rule as the first, so both lines are
                        // null together until the state is Loaded.
                        null
                    },
                    DrawerItemClickHandler(drawerState, viewModel, coroutineScope),
                    MenuItemClickHandler(drawerState, viewModel, coroutineScope),
                    SyncFirstDayOfWeekAction(viewModel),
                )
            }
    }
}
