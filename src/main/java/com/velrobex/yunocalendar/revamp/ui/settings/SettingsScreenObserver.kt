/*
 * Drives the Settings view model from its screen's lifecycle. On creation it launches
 * displayContent, and on every resume it rechecks the notification permission flag and sets or
 * clears the warning. Other events are ignored.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.velrobex.irelandcalendar.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import log.DebugLogger
import text.UiText

/**
 * Lifecycle observer for [SettingsComposeViewModel].
 *
 * Mapping:
 * - ON_CREATE  → displayContent()
 * - ON_RESUME  → onResumeUpdateFields (notification permission state)
 */
internal class SettingsScreenObserver(
    private val viewModel: SettingsComposeViewModel,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                DebugLogger.log("displayContent")
                // Launched in viewModelScope, so this work is tied to the view model, not to the
                // lifecycle owner.
                viewModel.viewModelScope.launch {
                    viewModel.displayContent()
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                DebugLogger.log("onResumeUpdateFields")
                // Re-check notification permission each time the screen resumes.
                val isGranted = viewModel.dataManager.observeSettings().value ?: false
                // When permission is granted the message is cleared to null, so the warning
                // disappears on the next resume.
                val notificationMessage =
                    if (!isGranted) UiText.Resource(R.string.notification_permission_not_granted) else null
                viewModel.notificationState.update { notificationMessage }
            }

            else -> Unit
        }
    }
}
