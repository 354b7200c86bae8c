/*
 * Modifier that reports left or right swipes by running HorizontalSwipeCoroutine inside
 * pointerInput, using a remembered drag offset and swipe threshold.
 */
package ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

fun Modifier.horizontalSwipe(onSwipe: (SwipeDirection) -> Unit): Modifier = composed {
    val offsetX = remember { mutableStateOf(0f) }
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // A quarter of the screen width in dp, using integer division, so a 411 dp screen gives 102.
    // remember without keys keeps the first value even if the width later changes.
    val swipeThreshold = remember { mutableStateOf(screenWidth.div(4)) }

    pointerInput(Unit) {
        HorizontalSwipeCoroutine(this, onSwipe, offsetX, swipeThreshold).invoke()
    }
}
