/*
 * A birthday list row with its date, first/last flags and days remaining.
 */
package app.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday

data class BirthdayListItem(
    val month: Int,
    val dayOfMonth: Int,
    val birthday: Birthday,
    val isFirst: Boolean,
    val isLast: Boolean,
    val daysToGo: Long,
)
