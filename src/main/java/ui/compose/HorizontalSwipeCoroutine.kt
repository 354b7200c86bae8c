/*
 * Runs horizontal drag detection on the given pointer scope, adding each drag delta to the
 * caller-owned offsetX state. When a drag ends, the summed offset becomes a swipe direction if its
 * size passes swipeThreshold, and onSwipe gets that direction.
 */
package ui.compose

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

class HorizontalSwipeCoroutine(
    private val pointerScope: PointerInputScope, private val onSwipe: (SwipeDirection) -> Unit,
    private val offsetX: MutableState<Float>,
    private val swipeThreshold: MutableState<Int>,
) {

    suspend operator fun invoke() {

        fun onDragEnd() {
            val direction = when {
                // The comparison is strict: with a threshold of 100, a total of -150 gives Left,
                // while -80 or exactly -100 gives no swipe.
                offsetX.value < 0 && abs(offsetX.value) > swipeThreshold.value -> SwipeDirection.Left
                offsetX.value > 0 && abs(offsetX.value) > swipeThreshold.value -> SwipeDirection.Right
                else -> null
            }

            direction?.let { onSwipe.invoke(it) }
            // Resetting after every drag end makes the next gesture start counting from zero.
            offsetX.value = 0f
        }

        fun onDrag(change: PointerInputChange, dragAmount: Float) {
            offsetX.value += dragAmount
        }

        pointerScope.detectHorizontalDragGestures(
            onHorizontalDrag = ::onDrag,
            onDragEnd = ::onDragEnd
        )
    }
}
