package rm

import androidx.compose.ui.unit.TextUnit

/** A text style: font size a, line height b, letter spacing c. */
class e_2(val a: TextUnit, val b: TextUnit, val c: TextUnit)
