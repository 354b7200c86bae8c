package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.ui.unit.TextUnit

/** A text style: font size, line height, letter spacing. */
class AppTextStyle(val fontSize: TextUnit, val lineHeight: TextUnit, val letterSpacing: TextUnit)
