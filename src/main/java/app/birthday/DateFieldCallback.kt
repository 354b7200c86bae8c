/*
 * Keyboard action for a date field that moves focus down, then reports the bound date only when
 * the name state holds non-blank text.
 */
package app.birthday

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import java.util.Calendar

class DateFieldCallback(
    private val focusManager: FocusManager,
    private val onDateSelected: (Calendar) -> Unit,
    private val date: Calendar,
    private val name: MutableState<String>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
        // A blank or whitespace-only name skips the callback, so focus still moves but no date is
        // chosen.
        if (name.value.isNotBlank()) {
            onDateSelected(date)
        }
    }
}
