/*
 * Acts only when the visibility flag is exactly true: it calls dialogActions.b(), then i_2.c(),
 * then shows the dialog if one was given. A flag already cleared by ClearFlagCoroutine makes this
 * a no-op.
 */
package app.notes.compose

import androidx.compose.ui.platform.b3_2
import c1.q_2
import o0.o1_2
import rx.i_2

class ShowDialogCoroutine(private val visibleState: o1_2<Boolean>, private val dialogActions: q_2, private val dialog: b3_2?) {
    suspend fun invokeSuspend() {
        if (visibleState.value == true) {
            dialogActions.b()
            i_2.c()
            dialog?.show()
        }
    }
}
