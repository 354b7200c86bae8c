/*
 * Tab-selection listener that ignores every TabPage it receives and returns Unit.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import tabs.TabPage

object TabPageSelectedHandler : (TabPage) -> Unit {

    override fun invoke(tabPage: TabPage) = Unit
}
