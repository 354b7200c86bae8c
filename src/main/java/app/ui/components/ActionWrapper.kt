package app.ui.components

/**
 * Forwards to the wrapped action.
 */
class ActionWrapper(private val action: () -> Unit) : () -> Unit {

    /**
     * Runs action once per call, and any exception it throws propagates.
     */
    override fun invoke() {
        action.invoke()
    }
}
