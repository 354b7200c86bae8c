/*
 * Function object whose invoke pops the navigation back stack once.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class NavigateSettingsAction(val navigator: NavHostController): () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
