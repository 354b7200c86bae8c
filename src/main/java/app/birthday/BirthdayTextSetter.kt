/*
 * Adapts a Compose text state into a callback that overwrites its value.
 */
package app.birthday

import androidx.compose.runtime.MutableState

class BirthdayTextSetter(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
    }
}
