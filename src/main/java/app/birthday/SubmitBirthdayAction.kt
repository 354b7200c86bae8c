/*
 * Submit action that passes the text state's value, read at click time, to onSubmit along with the
 * bound calendar.
 */
package app.birthday

import androidx.compose.runtime.MutableState
import java.util.Calendar

class SubmitBirthdayAction(
    private val onSubmit: (String, Calendar) -> Unit,
    private val calendar: Calendar,
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onSubmit(textState.value, calendar)
    }
}
