/*
 * Up navigation here is a plain back-stack pop, not NavController.navigateUp.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class NavigateUpAction(val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
