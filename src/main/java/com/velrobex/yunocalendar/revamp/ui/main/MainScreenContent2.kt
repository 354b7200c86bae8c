/*
 * Route content that renders MainScaffold for a back-stack entry. It forwards the stored view
 * model, the enabled flag, and the dismiss, more-info and back callbacks, plus a
 * MainScreenActionHandler built around the navigator.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo

class MainScreenContent2(
    private val viewModel: Main2ViewModel,
    private val enabled: Boolean,
    private val onDismiss: () -> Unit,
    private val onMoreInfo: (MoreInfo, String) -> Unit,
    private val onBack: () -> Unit,
    private val navigator: NavHostController
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Arguments are positional, so they must stay in MainScaffold's parameter order, and the
        // handler is rebuilt on each recomposition.
        MainScaffold(
            viewModel,
            null,
            enabled,
            onDismiss,
            MainScreenActionHandler(
                navigator = navigator
            ),
            onMoreInfo,
            onBack,
        )
    }
}
