package com.velrobex.yunocalendar.revamp.ui.main

/** A tab's destination in the tabs' graph, named by its route. */
class TabDestination(val route: String)
