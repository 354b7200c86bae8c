package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreen
import interactiveitems.InteractiveCategory
import interactiveitems.InteractiveItem
import y4.h_2
import y4.x_2

class MainContentLambda2(
    private val enabled: Boolean,
    private val onBack: () -> Unit,
    private val onItemSelected: (InteractiveItem) -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onCategorySelected: (InteractiveCategory) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onRegionSelected: (Region) -> Unit,
    private val viewModel: Main2ViewModel,
    private val `$changed`: Int,
    private val `$default`: Int,
    private val navController: x_2
) {
    @Composable
    operator fun invoke(it: h_2) {
        InteractiveScreen(
            enabled,
            onBack,
            onItemSelected,
            onQueryChange,
            onCategorySelected,
            onLinkClick,
            onUrlClick,
            onRetry,
            onRegionSelected,
            MainViewModelCallback(viewModel, navController),
            mainView = viewModel.view
        )
    }
}
