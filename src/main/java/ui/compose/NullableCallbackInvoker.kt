/*
 * Zero-argument function that runs the wrapped callback when present, else nothing.
 */
package ui.compose

class NullableCallbackInvoker(private val callback: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        callback?.invoke()
    }
}
