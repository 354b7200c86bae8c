package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import kotlinx.coroutines.CoroutineScope
import l0.w0_2
import mainstate.MainUiState
import maintabs.BottomNavItem
import y4.x_2

class MainTopLevelContentLambda(
    private val uiState: MutableState<MainUiState>,
    private val viewModel: Main2ViewModel,
    private val showDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val drawerState: w0_2,
    private val title: MutableState<String>,
    private val subtitle: MutableState<String>,
    private val isSearching: MutableState<Boolean>,
    private val isSelecting: MutableState<Boolean>,
    private val `$changed`: Boolean,
    private val navController: x_2,
    private val items: List<BottomNavItem>,
    private val onRefresh: () -> Unit,
    private val onSearch: () -> Unit,
    private val onActionItemClick: (MainScreenActionItem, Int, Int, Int) -> Unit,
    private val onMoreInfoClick: (MoreInfo, String) -> Unit,
    private val changedInt: Int,
    private val isLoading: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // topBar and bottomBar are lambdas, so each builds its content when the Scaffold calls it.
        Scaffold(
            topBar = {
                MainTopBarLambda(
                    uiState,
                    viewModel,
                    showDialog,
                    coroutineScope,
                    drawerState,
                    title,
                    subtitle,
                    isSearching,
                    isSelecting
                )()
            },
            bottomBar = {
                MainBottomBarLambda(`$changed`, navController, items)()
            }
        ) { innerPadding ->
            MainScaffoldContentLambda(
                isLoading = `$changed`,
                navController = navController,
                items = items,
                viewModel = viewModel,
                onRefresh = onRefresh,
                onSearch = onSearch,
                onActionItemClick = onActionItemClick,
                onMoreInfoClick = onMoreInfoClick,
                showBottomSheet = showDialog,
                `$changed` = changedInt,
                title = title,
                subtitle = subtitle,
                scaffoldState = drawerState,
                coroutineScope = coroutineScope,
                isRefreshing = isLoading
            )(innerPadding)
        }
    }
}
