package n0

import androidx.compose.ui.unit.Dp

/**
 * The window's size class as the main screen keeps it in its app state: the window's width and
 * height. (The library's WindowSizeClass, material3-window-size-class, is not served.)
 */
class a_2(val width: Dp, val height: Dp)
