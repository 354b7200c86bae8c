package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController
import com.velrobex.auth.YunoUser
import kotlinx.coroutines.CoroutineScope

/** The main screen's app state: navController is the navigation graph's controller. */
class MainAppState(
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    val windowSizeClass: WindowSize,
    val user: YunoUser?,
)
