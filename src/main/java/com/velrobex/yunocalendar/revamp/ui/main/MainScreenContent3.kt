/*
 * Lays out the main screen as a full-size Row. The Row holds an optional NavigationRail of the
 * given tabs, shown only when isShown is true, followed by DefaultMainLayout. DefaultMainLayout
 * receives the view model, the nav controller and the screen's callbacks and states. The handlers
 * for quick access, the disable flag and sheet opening are built here from the stored states.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import kotlinx.coroutines.CoroutineScope
import mainlayout.DefaultMainLayout

class MainScreenContent3(
    private val isShown: Boolean,
    private val callback: NavHostController,
    private val items: List<MainNavTab>,
    private val viewModel: Main2ViewModel,
    private val onActionClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onItemClick: (MainScreenActionItem, Int, Int, Int) -> Unit,
    private val onMoreInfoClick: (MoreInfo, String) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val titleState: State<String?>,
    private val subtitle: MutableState<String>,
    private val sheetState: DrawerState,
    private val scope: CoroutineScope,
    private val shouldOpen: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxSize(),
        ) {
            if (isShown) {
                NavigationRail(
                    callback,
                    items,
                    TabPageClickHandler,
                )
            }
            // Reading titleState.value here makes this composable recompose when the title
            // changes.
            val title = titleState.value
            val quickAccessClickHandler = QuickAccessClickHandler(callback, viewModel, subtitle)

            // Some callbacks pass through under other parameter names: onDismiss becomes
            // displaySnackBar and onItemClick becomes dismiss.
            DefaultMainLayout(
                viewModel = viewModel,
                title = title,
                onActionClick = onActionClick,
                navController = callback,
                onQuickAccessClick = quickAccessClickHandler,
                displaySnackBar = onDismiss,
                dismiss = onItemClick,
                onActionChipClick = onMoreInfoClick,
                disableFlag =
                remember(
                    expandedState,
                ) {
                    // remember, keyed on expandedState, keeps one EnableFlagAction across
                    // recompositions until a different state object is passed; OpenSheetAction
                    // below has no remember and is rebuilt on each recomposition.
                    EnableFlagAction(
                        expandedState,
                    )
                },
                openSheet = OpenSheetAction(sheetState, scope, viewModel, shouldOpen),
                isShown = isShown,
            )
        }
    }
}
