/*
 * Gives Compose screens view models that all share the application's single DataManager.
 * composeViewModel takes MyApplication from the composition's context and passes a
 * ComposeViewModelFactory to viewModel(). viewModel() builds the model on first request and
 * returns the stored one for the same owner afterwards. The factory matches the exact class
 * requested, so a subclass or any unlisted class gets an IllegalArgumentException.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.calendar.datamanager.DataManager
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsComposeViewModel

/** Builds the Compose screens' view models over the application's data manager. */
class ComposeViewModelFactory(private val dataManager: DataManager) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but it holds because each branch builds exactly the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        NotesComposeViewModel::class.java -> NotesComposeViewModel(dataManager)
        BirthdayViewModel::class.java -> BirthdayViewModel(dataManager)
        SettingsComposeViewModel::class.java -> SettingsComposeViewModel(dataManager)
        Main2ViewModel::class.java -> Main2ViewModel(dataManager)
        else -> throw IllegalArgumentException("No Compose view model ${modelClass.name}")
    } as T
}

/** The screen's view model, built by [ComposeViewModelFactory] over [MyApplication.dataManager]. */
@Composable
inline fun <reified VM : ViewModel> composeViewModel(): VM =
    viewModel(factory = ComposeViewModelFactory((LocalContext.current.applicationContext as MyApplication).dataManager))
