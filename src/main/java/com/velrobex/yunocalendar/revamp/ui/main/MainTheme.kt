package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velrobex.irelandcalendar.R

/**
 * The main screen's theme: Apply wraps content in it; buttonElevation, barColor and barContentColor
 * are its elevation and bar colours.
 */
object MainTheme {
    @Composable
    fun Apply(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        val primary = colorResource(R.color.colorPrimary)
        MaterialTheme(
            colorScheme = if (darkTheme) darkColorScheme(primary = primary) else lightColorScheme(primary = primary),
            content = content,
        )
    }

    /** The buttons' elevation. */
    @Composable
    fun buttonElevation(): Dp = 2.dp

    /** The bars' colour. */
    @Composable
    fun barColor(): Color = colorResource(R.color.background)

    /** The colour of the bars' titles and icons. */
    @Composable
    fun barContentColor(): Color = colorResource(R.color.text_primary)
}
