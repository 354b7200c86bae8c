package com.velrobex.yunocalendar.revamp.data.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** A festival day as the screens show it: its title, date text, place, card colour and picture. */
data class FestDayItem(
    val title: String,
    val dateWithDayOfTheMonth: String,
    val location: String,
    @ColorRes val backgroundColorResId: Int,
    @DrawableRes private val imageResource: Int,
) {
    @DrawableRes
    fun getImageResource(): Int = imageResource
}
