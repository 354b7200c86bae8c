/*
 * Declares one hook, onReady, through which implementers are told something is ready.
 */
package app.callback

interface Callback {
    fun onReady()
}
