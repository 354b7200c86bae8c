package com.velrobex.yunocalendar.revamp.ui.main

/** Told which entry of the host's selection list was picked. */
fun interface MainSelectionCallback {
    fun onSelected(position: Int)
}
