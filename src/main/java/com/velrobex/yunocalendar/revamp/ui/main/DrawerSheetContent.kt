package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import drawer.DrawerContent
import l0.w0_2
import o0.g3_2
import o0.i_2
import o0.o1_2
import qx.g0_2
import text.u_2

class DrawerSheetContent(
    private val viewModel: Main2ViewModel,
    private val isVisible: o1_2<Boolean>,
    private val userProfileState: g3_2<UserProfile>,
    private val headerUiState: g3_2<NonBackendSupportedDrawerHeaderUiState>,
    private val coroutineScope: g0_2,
    private val drawerState: w0_2
) : Function3<u_2, i_2, Int, Unit> {
    override fun invoke(
        modal: u_2,
        composer: i_2,
        changedWrapper: Int
    ) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((changedWrapper and 81) != 16 || !composer.j()) {
            // When hidden, nothing is drawn, and the composer is not told to skip either.
            if (isVisible.value) {
                // Menu titles come from the data manager again on every run of this content while
                // the drawer is visible.
                val mainMenuItems = viewModel.dataManager.getDrawerTitle()
                
                DrawerContent(
                    mainMenuItems,
                    false,
                    userProfileState.value,
                    if (headerUiState.value is NonBackendSupportedDrawerHeaderUiState.Loaded) {
                        (headerUiState.value as NonBackendSupportedDrawerHeaderUiState.Loaded).firstLine
                    } else {
                        // Header lines are passed only for the Loaded state. Any other state gives
                        // null for both lines.
                        null
                    },
                    if (headerUiState.value is NonBackendSupportedDrawerHeaderUiState.Loaded) {
                        (headerUiState.value as NonBackendSupportedDrawerHeaderUiState.Loaded).secondLine
                    } else {
                        null
                    },
                    DrawerItemClickHandler(drawerState, viewModel, coroutineScope),
                    MenuItemClickHandler(drawerState, viewModel, coroutineScope),
                    SyncFirstDayOfWeekAction(viewModel),
                    composer,
                    512
                )
            }
        } else {
            composer.E()
        }
    }
}
