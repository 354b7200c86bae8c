/*
 * Clears the visibility flag, so ShowDialogCoroutine on that state then does nothing.
 */
package app.notes.compose

import o0.o1_2

class ClearFlagCoroutine(private val visibleState: o1_2<Boolean>) {
    suspend fun invokeSuspend() {
        visibleState.value = false
    }
}
