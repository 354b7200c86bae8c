package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayScreen
import o0.i_2
import y4.h_2
import y4.x_2

class MainScreenBirthdayContent(
    private val viewModel: Main2ViewModel,
    private val navigator: x_2
) : Function3<h_2, i_2, Int, Unit> {
    override fun invoke(entry: h_2, composer: i_2, @Suppress("UNUSED_PARAMETER") index: Int) {
        // A new BirthdayScreenCallback is built on every invocation, holding this view model and
        // navigator.
        BirthdayScreen(
            BirthdayScreenCallback(viewModel, navigator),
            null,
            viewModel.navigator,
            composer,
            0,
            2
        )
    }
}
