/*
 * Callable wrapper whose invoke runs the optional callback, doing nothing when it is null.
 */
package ui.compose

class NullableCallbackRunner(private val callback: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        callback?.invoke()
    }

}
