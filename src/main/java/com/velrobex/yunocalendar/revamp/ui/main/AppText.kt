package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/** The app's text: Show shows text in style, colour and at most maxLines lines. */
object AppText {
    @Composable
    fun Show(modifier: Modifier, text: String, style: AppTextStyle, color: Color, maxLines: Int) {
        Text(
            text, modifier, color, style.fontSize, letterSpacing = style.letterSpacing, lineHeight = style.lineHeight,
            overflow = TextOverflow.Ellipsis, maxLines = maxLines,
        )
    }
}
