/*
 * Lays out the main screen as a Material 3 Scaffold, with MainScreenContent as the top bar,
 * AdBannerContent as the bottom bar and MainScaffoldContentLambda as the body. The title,
 * subtitle, drawer state, coroutine scope and showDialog state go to both the top bar and the
 * body, so both read the same state objects.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import text.UiText
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import kotlinx.coroutines.CoroutineScope

/**
 * `$changed` is a plain Boolean that feeds AdBannerContent and the body's isLoading, while the
 * isLoading State becomes the body's isRefreshing. showDialog reaches the body as showBottomSheet,
 * and uiState, isSearching and isSelecting reach only the top bar.
 */
class MainTopLevelContentLambda(
    private val uiState: State<UiText>,
    private val viewModel: Main2ViewModel,
    private val showDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val title: State<String?>,
    private val subtitle: MutableState<String>,
    private val isSearching: State<Boolean>,
    private val isSelecting: State<Boolean>,
    private val `$changed`: Boolean,
    private val navController: NavHostController,
    private val items: List<MainNavTab>,
    private val onRefresh: () -> Unit,
    private val onSearch: () -> Unit,
    private val onActionItemClick: (MainScreenActionItem, Int, Int, Int) -> Unit,
    private val onMoreInfoClick: (MoreInfo, String) -> Unit,
    private val isLoading: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Scaffold hands the body an innerPadding sized to the top and bottom bars, and the body
        // passes it on so the content is not drawn under them.
        Scaffold(
            topBar = {
                MainScreenContent(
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
                AdBannerContent(`$changed`, navController, items)()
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
                title = title,
                subtitle = subtitle,
                scaffoldState = drawerState,
                coroutineScope = coroutineScope,
                isRefreshing = isLoading
            )(innerPadding)
        }
    }
}
