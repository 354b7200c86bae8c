package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayScreen

class MainScreenBirthdayContent(
    private val viewModel: Main2ViewModel,
    private val navigator: NavHostController
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // A new OpenNotesAction (a back step through the view model) is built on every invocation,
        // holding this view model and navigator.
        BirthdayScreen(
            OpenNotesAction(viewModel, navigator),
            view = viewModel.navigator,
        )
    }
}
