/*
 * Forwards each text change unchanged to the wrapped onValueChange callback.
 */
package app.birthday

class OnTextChangedAdapter(
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        onValueChange(value)
    }
}
