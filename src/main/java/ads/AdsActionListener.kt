/*
 * Callback for ad display events: one call when shown, one when dismissed.
 */
package ads

interface AdsActionListener {
    fun onShown()
    fun onDismissed()
}
