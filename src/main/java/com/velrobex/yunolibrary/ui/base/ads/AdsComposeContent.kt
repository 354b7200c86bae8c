/*
 * Builds the root Compose content for an ads-enabled activity. The foreground content fills the
 * screen inside a ConstraintLayout and gets the view model's status flow as State. Three dialogs
 * (progress, alert and selection) follow it, each wrapped in AnimatedVisibility and driven by
 * State objects held in the view model's dialogState.
 */
package com.velrobex.yunolibrary.ui.base.ads

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import ads.TriState

internal fun AdsComposeContent(activity: BaseAdsComposeActivity<*>): @Composable () -> Unit = {
    val status = activity.getViewModel().getStatusFlow().collectAsState(TriState.DUNNO)

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        AdsComposeForegroundContent(activity, status)
    }

    val dialogState = activity.getViewModel().dialogState

    val progressDialogVisibilityState = remember {
        // remember has no keys, so the first State object is kept for the whole composition.
        // Visibility changes reach the UI through reads of .value, not by swapping the object.
        dialogState.progressDialogVisibilityState
    }

    AnimatedVisibility(
        visible = progressDialogVisibilityState.value
    ) {
        ProgressDialogContent(activity)
    }

    val alertDialogVisibilityState = remember {
        dialogState.alertDialogVisibilityState
    }

    val alertDialogTitleState = remember {
        dialogState.alertDialogTitleState
    }

    val alertDialogMessageState = remember {
        dialogState.alertDialogMessageState
    }

    val alertDialogConfirmButtonTextState = remember {
        dialogState.alertDialogConfirmButtonTextState
    }

    val alertDialogDismissButtonTextState = remember {
        dialogState.alertDialogDismissButtonTextState
    }

    AnimatedVisibility(
        visible = alertDialogVisibilityState.value
    ) {
        // The State objects are passed rather than their values, so the dialog reads title,
        // message and button texts itself when it composes.
        AlertDialogContent(
            activity,
            alertDialogTitleState,
            alertDialogMessageState,
            alertDialogConfirmButtonTextState,
            alertDialogDismissButtonTextState
        )
    }

    val selectionDialogVisibilityState = remember {
        dialogState.selectionDialogVisibilityState
    }

    val selectionDialogTitleState = remember {
        dialogState.selectionDialogTitleState
    }

    val selectionDialogActionLabelsState = remember {
        dialogState.selectionDialogActionLabelsState
    }

    AnimatedVisibility(
        visible = selectionDialogVisibilityState.value
    ) {
        SelectionDialogContent(
            activity,
            selectionDialogTitleState,
            selectionDialogActionLabelsState
        )
    }
}
