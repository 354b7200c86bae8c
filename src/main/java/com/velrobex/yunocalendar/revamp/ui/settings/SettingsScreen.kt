/*
 * Draws the settings route with a single row, the theme, whose second line follows the view
 * model's themeState. Tapping the row sets the view model's state to STATE_THEME, and that state
 * alone opens the options dialog. A pick hands the chosen theme to ThemeSelectedHandler and then
 * runs DismissDialogAction; any other dismissal goes through ResetStateAction.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.composeViewModel
import dialogs.DialogText
import dialogs.OptionsDialog
import io.MvpView
import theme.ThemeHelper
import composables.BackTopAppBar

/** The settings route: the app's theme, chosen from a list; the choice is stored and its name shown. */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    viewModel: SettingsComposeViewModel = composeViewModel(),
    view: MvpView?,
) {
    // Set on every recomposition, so handleError toasts through the current view; with a null view
    // an error shows nothing.
    viewModel.view = view
    val theme = viewModel.themeState.collectAsState().value
    Scaffold(
        topBar = {
            BackTopAppBar(stringResource(R.string.action_settings), onBack)
        },
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            Column(Modifier.fillMaxWidth().clickable { viewModel.setState(SettingsComposeViewModel.STATE_THEME) }.padding(16.dp)) {
                Text(stringResource(R.string.theme), style = MaterialTheme.typography.titleMedium)
                Text(theme.asString())
            }
        }
    }
    // The dialog sits outside the Scaffold and depends only on state: null or any other value
    // shows no dialog.
    if (viewModel.state.collectAsState().value == SettingsComposeViewModel.STATE_THEME) {
        val onThemeSelected = ThemeSelectedHandler(viewModel)
        // The picked index maps back to ThemeHelper.themes at the same index, because the options
        // are built from that list in its order.
        OptionsDialog(
            title = DialogText.Res(R.string.select_theme),
            options = ThemeHelper.themes.map { DialogText.Res(ThemeHelper.getThemeNameRes(it)) },
            onSelect = { index ->
                onThemeSelected(ThemeHelper.themes[index])
                DismissDialogAction(viewModel).invoke()
            },
            onDismissRequest = ResetStateAction(viewModel),
        )
    }
}
