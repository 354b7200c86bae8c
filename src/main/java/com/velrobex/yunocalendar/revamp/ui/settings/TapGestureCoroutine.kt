/*
 * Listens for gestures in the given pointer scope and calls onClick only on a long press. Plain
 * taps do nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun TapGestureCoroutine(
    scope: PointerInputScope,
    onClick: () -> Unit,
) {
    scope.detectTapGestures(
        onLongPress = {
            onClick()
        }
    )
}
