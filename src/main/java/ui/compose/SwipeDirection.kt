package ui.compose

/** The way a horizontal swipe went (Modifier.horizontalSwipe): Left or Right across the screen. */
enum class SwipeDirection { Left, Right }
