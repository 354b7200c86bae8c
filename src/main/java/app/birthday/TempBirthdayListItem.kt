/*
 * Pairs a month and day with a birthday list and days remaining.
 */
package app.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday

data class TempBirthdayListItem(
    val month: Int,
    val dayOfMonth: Int,
    val birthdayList: List<Birthday>,
    val daysToGo: Long
)
