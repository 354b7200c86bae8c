/*
 * On each value, sets isSaveEnabled true only when value.j() is false, name is non-empty and note
 * is empty.
 */
package app.birthday

import androidx.compose.runtime.MutableState

class BirthdayFormValidator(
    private val name: String,
    private val note: String,
    private val isSaveEnabled: MutableState<Boolean>,
): (c1.u_2) -> Unit{
    override fun invoke(value: c1.u_2) {
        isSaveEnabled.value = !value.j() && name.isNotEmpty() && note.isEmpty()
    }
}
