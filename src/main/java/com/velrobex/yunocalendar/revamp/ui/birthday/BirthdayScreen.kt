package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.main.composeViewModel
import io.MvpView

/**
 * The birthdays route: the birthdays by the days to go, the add and edit dialogs and each
 * birthday's edit/delete options. onBack leaves the route.
 */
@Composable
fun BirthdayScreen(
    onBack: () -> Unit,
    viewModel: BirthdayViewModel = composeViewModel(),
    view: MvpView?,
) {
    viewModel.view = view
    Scaffold { innerPadding ->
        BirthdayScaffoldContent(
            viewModel, onBack, viewModel::startEdit, viewModel::deleteBirthday, viewModel::onAddClick, viewModel::dismissDialogs, 0, 0, 0,
        )(innerPadding)
    }
}
