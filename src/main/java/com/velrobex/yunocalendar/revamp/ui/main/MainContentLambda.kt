/*
 * Composable callable that draws a Material 3 modal drawer sheet and fills it by building a
 * DrawerSheetContent from its stored values. It then invokes that content with the ColumnScope the
 * sheet provides, so the drawer's items are laid out in the sheet's column.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.CoroutineScope

/**
 * Content lambda that hands the view model, dialog flag, both state holders, scope and drawer
 * state on to DrawerSheetContent.
 */
class MainContentLambda(
    val viewModel: Main2ViewModel,
    val isDialogShown: MutableState<Boolean>,
    val userProfileState: State<UserProfile?>,
    val monthListState: State<MainUiState2?>,
    val coroutineScope: CoroutineScope,
    val drawerState: DrawerState,
) {
    @Composable
    operator fun invoke() {
        ModalDrawerSheet {
            // A new DrawerSheetContent is built on every recomposition of the sheet, and it is
            // invoked with this, the sheet's ColumnScope.
            DrawerSheetContent(
                viewModel,
                isDialogShown,
                this@MainContentLambda.userProfileState,
                this@MainContentLambda.monthListState,
                coroutineScope,
                drawerState,
            )(this)
        }
    }
}
