package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.model.MoreInfo

class MainScreenContent2(
    private val viewModel: Main2ViewModel,
    private val enabled: Boolean,
    private val onDismiss: () -> Unit,
    private val onMoreInfo: (MoreInfo, String) -> Unit,
    private val onBack: () -> Unit,
    private val flags: Int,
    private val flags2: Int,
    private val navigator: y4.x_2
) : (y4.h_2, o0.i_2, Int) -> Unit {

    override fun invoke(backStackEntry: y4.h_2, composer: o0.i_2, int: Int) {
        // flags is shifted once here and reused for two masks.
        val shifted = flags shr 3
        // Bit value 8 is always set. For example, flags = 0x2000 and flags2 = 0 give 0x400 | 8 =
        // 0x408.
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
            composer,
            // Forwards the caller's change flags to the scaffold's parameters
            ((flags shr 12) and 0x70000) or ((shifted and 0x1c00) or ((shifted and 0x380) or 8)) or (0x380000 and (flags2 shr 3)),
            2
        )
    }
}
