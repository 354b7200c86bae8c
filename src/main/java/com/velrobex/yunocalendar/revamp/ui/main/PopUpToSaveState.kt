/*
 * Stateless popUpTo option that marks popped destinations' state to be saved.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.PopUpToBuilder

object PopUpToSaveState : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        p1.saveState = true
    }
}
