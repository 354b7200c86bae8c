package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.ui.unit.Dp

/**
 * The window's size class as the main screen keeps it in its app state: the window's width and
 * height. (The library's WindowSizeClass, material3-window-size-class, is not served.)
 */
class WindowSize(val width: Dp, val height: Dp)
