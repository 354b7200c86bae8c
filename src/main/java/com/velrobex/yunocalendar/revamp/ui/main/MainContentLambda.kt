package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.CoroutineScope

/**
 * Content lambda that hands the view model, dialog flag, both state holders, scope and drawer
 * state on to DrawerSheetContentLambda.
 */
class MainContentLambda(
    val viewModel: Main2ViewModel,
    val isDialogShown: o0.o1_2<Boolean>,
    userProfileState: o0.o1_2<UserProfile>,
    monthListState: o0.o1_2<MainUiState2>,
    val coroutineScope: CoroutineScope,
    val drawerState: l0.w0_2,
) : Function2<o0.i_2, Int, Unit> {
    /**
     * The holders arrive as o1_2 but are stored as g3_2, the type DrawerSheetContentLambda
     * receives.
     */
    val userProfileState: o0.g3_2<UserProfile> = userProfileState
    val monthListState: o0.g3_2<MainUiState2> = monthListState

    override fun invoke(p1: o0.i_2, p2: Int) {
        // Skips the content when nothing changed and the composer allows skipping.
        if ((p2 and 0x0000000b) != 0x00000002 || !p1.j()) {
            l0.v1_2.b(
                0.0f,
                1572864,
                63,
                0L,
                0L,
                null,
                p1,
                null,
                null,
                v0.b_2.b(
                    p1,
                    1665211128,
                    DrawerSheetContentLambda(
                        viewModel,
                        isDialogShown,
                        this.userProfileState,
                        this.monthListState,
                        coroutineScope,
                        drawerState,
                    ),
                ),
            )
        } else {
            p1.E()
        }
    }
}
