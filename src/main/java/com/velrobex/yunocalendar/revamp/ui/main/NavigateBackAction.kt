/*
 * Function object that pops the navigation back stack once when invoked.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class NavigateBackAction(private val navigator: NavHostController): () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
