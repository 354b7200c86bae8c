/*
 * Fills the scaffold body with a Surface that holds MainScreenContent3, padded by the scaffold's
 * inner padding and colored with the background color resource. Every other value comes from the
 * constructor and is passed on unchanged. The class only fits the PaddingValues content slot to a
 * content object that is invoked with no arguments.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController

/**
 * isLoading is a plain Boolean, fixed when the object is built, while title, subtitle and
 * isRefreshing are State objects that stay live after construction.
 */
class MainScaffoldContentLambda(
    private val isLoading: Boolean,
    private val navController: NavHostController,
    private val items: List<MainNavTab>,
    private val viewModel: Main2ViewModel,
    private val onRefresh: () -> Unit,
    private val onSearch: () -> Unit,
    private val onActionItemClick: (MainScreenActionItem, Int, Int, Int) -> Unit,
    private val onMoreInfoClick: (MoreInfo, String) -> Unit,
    private val showBottomSheet: MutableState<Boolean>,
    private val title: State<String?>,
    private val subtitle: MutableState<String>,
    private val scaffoldState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val isRefreshing: State<Boolean>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The padding goes on the Surface, so both the background and the content stay inside the
        // space Scaffold leaves around its bars.
        Surface(
            modifier = Modifier.padding(innerPadding),
            color = colorResource(com.velrobex.irelandcalendar.R.color.background)
        ) {
            // The arguments are positional, so their order must match the MainScreenContent3
            // constructor exactly. Swapping two with the same type, such as the callbacks or the
            // states, would still compile.
            MainScreenContent3(
                isLoading,
                navController,
                items,
                viewModel,
                onRefresh,
                onSearch,
                onActionItemClick,
                onMoreInfoClick,
                showBottomSheet,
                title,
                subtitle,
                scaffoldState,
                coroutineScope,
                isRefreshing
            )()
        }
    }
}
