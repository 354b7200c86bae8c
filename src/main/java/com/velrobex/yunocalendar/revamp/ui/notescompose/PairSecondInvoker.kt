/*
 * Calls callback with the pair's second, Int, value; the first String is never read.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

internal class PairSecondInvoker(
    private val callback: (Int) -> Unit,
    private val pair: Pair<String, Int>
) : () -> Unit {

    override fun invoke() {
        val second = pair.second
        callback(second)
    }
}
