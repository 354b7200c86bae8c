package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import timber.log.Timber

/** The app state's destination listener: logs each route the main graph shows. */
object RouteLoggingListener : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        Timber.d("Main route %s", destination.route)
    }
}
